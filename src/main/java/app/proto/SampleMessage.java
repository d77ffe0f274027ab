/*
 * A message type with one shared default instance, registered once when the class loads.
 */
package app.proto;

public final class SampleMessage extends PlainMessage {
    private static final SampleMessage DEFAULT_INSTANCE = new SampleMessage();

    static {
        // This block follows the field, so DEFAULT_INSTANCE is already built when it is
        // registered.
        registerDefaultInstance(SampleMessage.class, DEFAULT_INSTANCE);
    }

    public static SampleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SampleMessage();
    }
}
