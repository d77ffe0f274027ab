/*
 * Holds the Android Context used for downloads.
 */
package app.proto;

import android.content.Context;

public final class DownloadContext {
    public final Context context;

    public DownloadContext(Context context) {
        this.context = context;
    }
}
