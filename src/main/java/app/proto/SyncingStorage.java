/*
 * Maps each uri to a local file through its path, then opens, renames, checks or deletes that
 * file, and reports failures as StorageException.
 */
package app.proto;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SyncingStorage {
    public static File toFile(Uri uri) throws IOException {
        String path = uri.getPath();
        // An empty or absent path is rejected before any file is touched, so every method fails
        // the same way on such a uri.
        if (path == null || path.isEmpty()) {
            throw new StorageException("Uri has no file path: " + uri);
        }
        return new File(path);
    }

    public final OutputStream open(Uri uri, WriteOptions options) throws IOException {
        File file = toFile(uri);
        File parent = file.getParentFile();
        // Missing parent directories are created first, and the isDirectory check skips mkdirs
        // when the directory exists, because mkdirs returns false in that case.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new StorageException("Cannot create directory " + parent);
        }
        FileOutputStream output = new FileOutputStream(file);
        SyncableStream syncable = new SyncableStream(output);
        // Every monitor in the options gets the same stream and wrapper before the caller receives
        // the stream.
        for (SyncMonitor monitor : options.monitors) {
            monitor.attach(output, syncable);
        }
        return output;
    }

    public final void rename(Uri from, Uri to) throws IOException {
        // renameTo reports failure only by returning false, so that result is turned into an
        // exception here.
        if (!toFile(from).renameTo(toFile(to))) {
            throw new StorageException("Cannot rename " + from + " to " + to);
        }
    }

    public final boolean exists(Uri uri) throws IOException {
        return toFile(uri).exists();
    }

    public final void deleteFile(Uri uri) throws IOException {
        File file = toFile(uri);
        if (file.exists() && !file.delete()) {
            throw new StorageException("Cannot delete " + uri);
        }
    }
}
