// Stand-in for ML Kit's RecognitionCandidate: one text the ink may say.
package com.google.mlkit.vision.digitalink;

public final class RecognitionCandidate {
    public final String a;

    public RecognitionCandidate(String text) {
        this.a = text;
    }
}
