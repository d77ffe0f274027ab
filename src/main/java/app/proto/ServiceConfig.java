package app.proto;

/**
 * A message type whose shared default instance is created and registered at class load.
 */
public final class ServiceConfig extends PlainMessage {
    private static final ServiceConfig DEFAULT_INSTANCE = new ServiceConfig();

    static {
        // Registers the instance the field above has already built.
        registerDefaultInstance(ServiceConfig.class, DEFAULT_INSTANCE);
    }

    public static ServiceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ServiceConfig();
    }
}
