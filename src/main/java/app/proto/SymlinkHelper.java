package app.proto;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class SymlinkHelper {
    public static final String LINKS_DIR = "links";

    private SymlinkHelper() {}

    public static File linksRoot(Context context) {
        return new File(context.getFilesDir(), LINKS_DIR);
    }

    public static void cleanUp(Context context, Object storage, Object group, Object fileSystem) throws IOException {
        File root = linksRoot(context);
        if (root.exists()) {
            delete(root);
        }
    }

    private static void delete(File file) throws IOException {
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        Files.deleteIfExists(file.toPath());
    }
}
