/*
 * File operations on uris, plus lookup of the storage backend for a uri scheme and resolution of a
 * uri into an open request.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;

public interface FileSystem {
    boolean exists(Uri uri) throws IOException;

    StorageBackend getBackend(String scheme) throws IOException;

    shared.OpenRequest resolve(Uri uri) throws IOException;

    void delete(Uri uri) throws IOException;

    long size(Uri uri) throws IOException;
}
