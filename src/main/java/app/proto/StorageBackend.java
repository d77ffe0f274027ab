/*
 * A storage abstraction that can create a directory at a URI and may throw IOException.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;

public interface StorageBackend {
    void createDirectory(Uri uri) throws IOException;
}
