/*
 * Reports, as a Callable, whether the store's preferences hold any entry.
 */
package app.proto;

import java.util.concurrent.Callable;

public final class SettingsCallable implements Callable {
    public final PrefsBackedStore store;

    public SettingsCallable(PrefsBackedStore store) {
        this.store = store;
    }

    @Override
    public final Object call() {
        // Gives true when at least one key is stored and false for an empty map.
        return Boolean.valueOf(!store.preferences().getAll().isEmpty());
    }
}
