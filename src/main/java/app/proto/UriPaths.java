/*
 * Appends a suffix to a uri's path, keeping its other parts.
 */
package app.proto;

import android.net.Uri;

public final class UriPaths {
    public static Uri withSuffix(Uri uri, String suffix) {
        // Without this, a null path would concatenate as the text "null".
        String path = uri.getPath() == null ? "" : uri.getPath();
        return uri.buildUpon().path(path + suffix).build();
    }
}
