/*
 * Message type with no fields of its own; its default instance is registered when the class loads.
 */
package app.proto;

public final class AdvancedConfig extends PlainMessage {
    private static final AdvancedConfig DEFAULT_INSTANCE = new AdvancedConfig();

    static {
        registerDefaultInstance(AdvancedConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected PlainMessage newInstance() {
        // Returns a fresh empty message on each call and never the registered default.
        return new AdvancedConfig();
    }
}
