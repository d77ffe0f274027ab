package app.proto;

/**
 * Provider whose get returns a new TimestampSource on each call.
 */
public final class DefaultProviders implements Provider {
    public static final DefaultProviders DEFAULT = new DefaultProviders();

    @Override
    public Object get() {
        // The lambda reads System.currentTimeMillis each time it is used, not once when get runs.
        return (TimestampSource) () -> System.currentTimeMillis();
    }
}
