/*
 * Builds a uri in the "datadownload" module. Its relative path is the shared or private folder,
 * then the user id, the file id, and an optional display name.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

public final class FileUris {
    public static Uri buildFileUri(Context context, int userId, String fileId, String displayName, Object storageVariant, boolean shared) {
        // For example, user 0, file id "abc", name "x.txt" and not shared give the relative path
        // "private/0/abc/x.txt". A missing context or empty file id returns null.
        if (context == null || fileId == null || fileId.isEmpty()) {
            return null;
        }
        AndroidUriBuilder builder = new AndroidUriBuilder(context);
        builder.module = "datadownload";
        StringBuilder path = new StringBuilder(shared ? "shared" : "private");
        path.append('/').append(userId).append('/').append(fileId);
        if (displayName != null && !displayName.isEmpty()) {
            path.append('/').append(displayName);
        }
        builder.setRelativePath(path.toString());
        return builder.build();
    }
}
