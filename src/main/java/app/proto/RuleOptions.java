/*
 * Message type with no fields; class initialization registers its shared default instance.
 */
package app.proto;

public final class RuleOptions extends PlainMessage {
    private static final RuleOptions DEFAULT_INSTANCE = new RuleOptions();

    static {
        registerDefaultInstance(RuleOptions.class, DEFAULT_INSTANCE);
    }

    public static RuleOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // A fresh instance per call, separate from the default.
        return new RuleOptions();
    }
}
