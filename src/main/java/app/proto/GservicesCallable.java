/*
 * Looks up one string by key through the content resolver of the loader's context, run as a
 * Callable.
 */
package app.proto;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class GservicesCallable implements Callable<Object> {
    public final GservicesLoader loader;
    public final String key;

    public GservicesCallable(GservicesLoader loader, String key, int kind) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public Object call() {
        // The key is the only selection argument; kind is not kept.
        Cursor cursor = loader.context.getContentResolver().query(aw.a, null, null, new String[] {key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Reads column 1 of the first row; no cursor or no rows gives null, and the finally
            // closes every cursor that was opened.
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
