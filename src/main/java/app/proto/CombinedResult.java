/*
 * Stateless Callable whose call always returns Boolean.TRUE; INSTANCE is one shared instance.
 */
package app.proto;

import java.util.concurrent.Callable;

public final class CombinedResult implements Callable {
    public static final CombinedResult INSTANCE = new CombinedResult();

    @Override
    public final Object call() {
        return Boolean.TRUE;
    }
}
