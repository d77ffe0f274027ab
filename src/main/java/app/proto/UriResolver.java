/*
 * Three separate lookups for a Uri, for an icon, metadata and an image, and each may return null.
 */
package app.proto;

import android.net.Uri;

import javax.annotation.Nullable;

public interface UriResolver {
    @Nullable
    UriResource resolveIcon(Uri uri);

    @Nullable
    UriMetadata resolveMetadata(Uri uri);

    @Nullable
    UriResource resolveImage(Uri uri);
}
