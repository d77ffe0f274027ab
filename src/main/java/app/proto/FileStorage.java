/*
 * Thin layer over a FileSystem for existence checks, deletion, sizes and output streams.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;

public class FileStorage {
    public final FileSystem fileSystem;

    public FileStorage(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public static Uri toBackendUri(Uri uri) {
        // Drops only the uri's fragment; for example, a uri ending in "#part" loses that suffix
        // and keeps everything before it.
        return uri.buildUpon().fragment(null).build();
    }

    public boolean exists(Uri uri) throws IOException {
        return fileSystem.exists(uri);
    }

    public void deleteFile(Uri uri) throws IOException {
        fileSystem.delete(uri);
    }

    public Object openOutput(Uri uri, WriteOption option) throws IOException {
        // Casts the backend for the uri's scheme to ContentFileAccessor, so any other backend type
        // throws ClassCastException. The write option then chooses between an append stream and a
        // plain output stream.
        ContentFileAccessor backend = (ContentFileAccessor) fileSystem.getBackend(uri.getScheme());
        return option.append() ? backend.openAppendStream(uri) : backend.openOutput(uri);
    }

    public long size(Uri uri) {
        try {
            return fileSystem.size(uri);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
