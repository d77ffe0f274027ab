/*
 * Static helpers for profile files: one tests for the inline placeholder scheme, one resolves a
 * file's destination URI.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

public final class ProfileUtil {
    public static final String INLINE_SCHEME = "inlinefile";

    private ProfileUtil() {
    }

    public static boolean isPlaceholder(Profile file) {
        // Matches only URLs that begin with the scheme followed by a colon.
        return file.getUrl().startsWith(INLINE_SCHEME + ":");
    }

    public static Uri resolveFile(Context context, Instant storageFactory, Profile file, ConfigHolder group) {
        return DestinationUris.getDestinationUri(context, storageFactory, file, group);
    }
}
