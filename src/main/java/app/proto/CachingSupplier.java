/*
 * Asks its delegate on the first get only; every later get returns the stored result.
 */
package app.proto;

/** Asks its delegate once and hands out that value from then on. */
public final class CachingSupplier implements Supplier {
    private final Supplier delegate;
    private volatile boolean initialized;
    private Object value;

    private CachingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    public static Supplier of(Supplier delegate) {
        // Returns a delegate that is already a CachingSupplier unchanged instead of wrapping it
        // again.
        return delegate instanceof CachingSupplier ? delegate : new CachingSupplier(delegate);
    }

    @Override
    public Object get() {
        // Double-checked locking: the fast path is an unlocked volatile read. value is written
        // before the volatile initialized flag, so a reader that sees true also sees value, null
        // included.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
