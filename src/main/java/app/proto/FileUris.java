package app.proto;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUris {
    private FileUris() {
    }

    public static Uri buildFileUri(Context context, int userId, String id, String displayName, Instant storageFactory,
            boolean shared) {
        if (context == null || id == null || id.isEmpty()) {
            return null;
        }
        File base = new File(context.getFilesDir(), shared ? "shared" : "files");
        File dir = new File(new File(base, String.valueOf(userId)), id);
        return Uri.fromFile(displayName == null || displayName.isEmpty() ? dir : new File(dir, displayName));
    }
}
