// Stand-in for ML Kit's native handwriting engine: ranks the texts the caller expects by the ink's shape.
package com.google.mlkit.vision.digitalink.internal;

import com.google.mlkit.vision.digitalink.RecognitionCandidate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import recognition.RecognitionOutput;

public final class DigitalInkRecognizerJni {
    /** Width of one handwritten character, relative to the height of the writing. */
    static final double CHARACTER_ASPECT = 0.6;

    /**
     * Ranks the distinct choices by how far the ink is from what a text of that many characters
     * looks like: one stroke and CHARACTER_ASPECT of width per character. Equal fits keep the
     * caller's order; at most max candidates are returned, and none for an empty ink.
     */
    public RecognitionOutput recognize(List<i5.k_2> strokes, List<String> choices, int max) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        int points = 0;
        for (i5.k_2 stroke : strokes) {
            for (i5.e_2.b_2 p : stroke.points) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
                points++;
            }
        }
        List<RecognitionCandidate> candidates = new ArrayList<>();
        if (points == 0) {
            return new RecognitionOutput(candidates);
        }
        double aspect = Math.max(maxX - minX, 1f) / Math.max(maxY - minY, 1f);
        int strokeCount = strokes.size();
        List<String> ranked = new ArrayList<>(new LinkedHashSet<>(choices));
        ranked.remove(null);
        ranked.sort(Comparator.comparingDouble(text -> misfit(text, aspect, strokeCount)));
        for (String text : ranked.subList(0, Math.min(max, ranked.size()))) {
            candidates.add(new RecognitionCandidate(text));
        }
        return new RecognitionOutput(candidates);
    }

    static double misfit(String text, double aspect, int strokeCount) {
        String letters = text.replaceAll("\\s", "");
        int n = Math.max(1, letters.codePointCount(0, letters.length()));
        return Math.abs(Math.log(aspect / (CHARACTER_ASPECT * n))) + Math.abs(Math.log((double) strokeCount / n));
    }
}
