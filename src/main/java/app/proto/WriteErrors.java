/*
 * Wraps a write failure for uri in a StorageException naming the uri. A cause that already is a
 * StorageException is returned as it is, so it is never wrapped twice.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;

public final class WriteErrors {
    public static IOException wrap(SyncingStorage storage, Uri uri, IOException cause) {
        if (cause instanceof StorageException) {
            return cause;
        }
        return new StorageException("Failed to write " + uri, cause);
    }
}
