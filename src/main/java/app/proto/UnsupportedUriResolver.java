/*
 * UriResolver that resolves nothing: image, icon and metadata lookups return null for every URI,
 * so callers must handle a null result. It holds no state.
 */
package app.proto;

import android.net.Uri;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class UnsupportedUriResolver implements UriResolver {

    @Override
    @Nullable
    public final ImageResult resolveImage(Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public final ImageResult resolveIcon(Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public final MetadataResult resolveMetadata(Uri uri) {
        return null;
    }
}
