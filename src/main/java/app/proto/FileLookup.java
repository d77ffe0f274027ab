/*
 * Looks up a file by name in a "shared" or "files" folder under the context's files directory. It
 * returns null when the context or name is missing, or when the file does not exist.
 */
package app.proto;

import android.content.Context;

import java.io.File;

public final class FileLookup {
    private FileLookup() {
    }

    public static File findExistingFile(Context context, Object flags, String fileName, String checksum,
            Object metadata, boolean shared) {
        if (context == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), shared ? "shared" : "files"), fileName);
        return file.exists() ? file : null;
    }
}
