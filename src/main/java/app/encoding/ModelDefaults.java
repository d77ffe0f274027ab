/*
 * Holds one shared zero starting value, and its private constructor blocks instantiation.
 */
package app.encoding;

public final class ModelDefaults {
    public static final int initialValue = 0;

    private ModelDefaults() {
    }
}
