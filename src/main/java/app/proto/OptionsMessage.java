/*
 * Field-less message whose default instance is registered when the class loads; getDefaultInstance
 * and defaultInstance both return that same object, and newInstance makes a new empty one.
 */
package app.proto;

public final class OptionsMessage extends PlainMessage {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    static {
        registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptionsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new OptionsMessage();
    }
}
