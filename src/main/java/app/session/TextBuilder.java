package app.session;

/**
 * Builds the app's strings: a StringBuilder started from a text, and one-line concatenations.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /** The text and the value, in a builder sized for them. */
    public static String build(int capacity, String text, Object value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
