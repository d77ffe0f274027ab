/*
 * A UriResource that returns the Uri given at construction, unchanged.
 */
package app.proto;

import android.net.Uri;

public final class ImageResult implements UriResource {
    public final Uri uri;

    public ImageResult(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Uri uri() {
        return uri;
    }
}
