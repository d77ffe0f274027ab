// Stand-in for ML Kit's on-device Translator: translates word by word from the table it is given.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Translator {
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}'’-]+");

    private final String sourceLanguage;
    private final String targetLanguage;
    private final Map<String, String> table = new HashMap<>();
    private boolean modelReady;

    /** A translator between two languages; table maps source words or phrases to their translation. */
    public Translator(String sourceLanguage, String targetLanguage, Map<String, String> table) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        for (Map.Entry<String, String> entry : table.entrySet()) {
            this.table.put(key(entry.getKey()), entry.getValue());
        }
    }

    /** Readies the language model; the stand-in's model is its table, so it is ready at once. */
    public synchronized Task<Void> downloadModelIfNeeded() {
        modelReady = true;
        return Tasks.forResult(null);
    }

    /**
     * The text's translation: the whole text if the table has it, else each word the table has,
     * capitalised where a sentence starts; words it lacks stay as written. Fails before the model
     * is ready.
     */
    public synchronized Task<String> translate(String text) {
        if (!modelReady) {
            return Tasks.forException(new IllegalStateException(
                    "Translation model " + sourceLanguage + "-" + targetLanguage + " is not downloaded"));
        }
        String whole = table.get(key(text));
        if (whole != null) {
            return Tasks.forResult(whole);
        }
        Matcher m = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String word = m.group();
            String translated = table.get(key(word));
            if (translated == null) {
                translated = word;
            } else if (!translated.isEmpty() && startsSentence(text, m.start())) {
                translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        m.appendTail(out);
        return Tasks.forResult(out.toString());
    }

    private static boolean startsSentence(String text, int at) {
        String before = text.substring(0, at).trim();
        return before.isEmpty() || ".!?".indexOf(before.charAt(before.length() - 1)) >= 0;
    }

    private static String key(String text) {
        return text.trim().toLowerCase(Locale.ROOT);
    }
}
