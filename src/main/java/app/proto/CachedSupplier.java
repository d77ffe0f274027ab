/*
 * Computes its delegate's value on first use and returns that same value afterwards.
 */
package app.proto;

public final class CachedSupplier implements ValueSupplier {
    public final ValueSupplier delegate;
    public Object value;
    public boolean computed;

    public CachedSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    /**
     * The whole method is synchronized, so the delegate runs at most once even under races.
     * computed is kept apart from value, so a null result is cached too.
     */
    @Override
    public final synchronized Object get() {
        if (!computed) {
            value = delegate.get();
            computed = true;
        }
        return value;
    }
}
