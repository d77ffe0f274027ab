/*
 * Field-less message type whose static block registers the one default instance under its class.
 */
package app.proto;

public final class RuleSetSpec extends PlainMessage {
    private static final RuleSetSpec DEFAULT_INSTANCE = new RuleSetSpec();

    static {
        registerDefaultInstance(RuleSetSpec.class, DEFAULT_INSTANCE);
    }

    public static RuleSetSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Makes a new instance on each call.
        return new RuleSetSpec();
    }
}
