/*
 * Immutable bundle of an Android context, an executor, a name, store settings and a supplier, each
 * set once in the constructor and read through public final fields.
 */
package app.proto;

import android.content.Context;

import java.util.concurrent.Executor;

public final class LocalText {
    public final Context context;
    public final Executor executor;
    public final String name;
    public final datastore.StoreSettings settings;
    public final Supplier flag;

    public LocalText(Context context, Executor executor, String name, datastore.StoreSettings settings, Supplier flag) {
        this.context = context;
        this.executor = executor;
        this.name = name;
        this.settings = settings;
        this.flag = flag;
    }
}
