/*
 * Callable that clears every entry from the store's preferences in one committed edit and returns
 * null.
 */
package app.proto;

import java.util.concurrent.Callable;

public final class ResourceIds implements Callable {
    public final PrefsBackedStore store;

    public ResourceIds(PrefsBackedStore store) {
        this.store = store;
    }

    @Override
    public final Object call() {
        store.preferences().edit().clear().commit();
        return null;
    }
}
