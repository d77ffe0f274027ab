/*
 * Turns a stored file record into its uri once the file is fully downloaded.
 */
package app.proto;

import android.net.Uri;

public final class UriCallback implements Function {
    public final Store store;
    public final Options options;
    public final int kind;

    public UriCallback(Store store, Options options, int kind) {
        this.store = store;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        MapValue file = (MapValue) input;
        // A null record, any status other than DOWNLOAD_COMPLETE, or an empty path gives null
        // instead of a uri.
        if (file == null || file.getStatus() != FileStatus.DOWNLOAD_COMPLETE || file.getPath().isEmpty()) {
            return null;
        }
        return Uri.parse(file.getPath());
    }
}
