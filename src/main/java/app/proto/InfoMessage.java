/*
 * Field-less message type whose default instance is registered at class load and returned by
 * getDefaultInstance; newInstance gives a fresh empty one.
 */
package app.proto;

public final class InfoMessage extends PlainMessage {
    private static final InfoMessage DEFAULT_INSTANCE = new InfoMessage();

    static {
        registerDefaultInstance(InfoMessage.class, DEFAULT_INSTANCE);
    }

    public static InfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new InfoMessage();
    }
}
