// Stand-in for the memoising lazy handle of an unserved dependency-injection library.
package app.inject;

import java.util.function.Supplier;

public final class Memo implements Lazy {
    private static final Object UNSET = new Object();
    private Supplier<Object> source;
    private volatile Object value = UNSET;

    public Memo(Supplier<Object> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
