/*
 * Removes a group's directory tree depth first.
 */
package app.proto;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class SymlinkHelper {
    private SymlinkHelper() {}

    /** Deletes the group's isolated directory (see {@link DestinationUris}) and the symlinks in it. */
    public static void cleanUp(Context context, Object storage, ConfigHolder group, Object fileSystem) throws IOException {
        delete(new File(new File(context.getFilesDir(), "isolated"), group.getGroupName()));
    }

    private static void delete(File file) throws IOException {
        // Links are removed as links and never followed, so whatever they point at is kept.
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // This runs after the children are gone; a missing file is no error, but a directory that
        // still holds entries makes it throw.
        Files.deleteIfExists(file.toPath());
    }
}
