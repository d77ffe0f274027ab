/*
 * Message type with no own fields; the class registers its default instance on load and
 * newInstance yields a new empty instance.
 */
package app.proto;

public final class HeaderSection extends PlainMessage {
    private static final HeaderSection DEFAULT_INSTANCE = new HeaderSection();

    static {
        registerDefaultInstance(HeaderSection.class, DEFAULT_INSTANCE);
    }

    @Override
    protected PlainMessage newInstance() {
        return new HeaderSection();
    }
}
