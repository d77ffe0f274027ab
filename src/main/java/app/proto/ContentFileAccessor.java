/*
 * Declares the file operations a storage backend supplies for resources addressed by Uri. These
 * cover reading, writing and appending streams, copying, deleting, creating directories and
 * listing children, and querying existence, size and type. getFile converts a Uri to a local File,
 * or throws when the conversion is not possible.
 */
package app.proto;

import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ContentFileAccessor {
    void copy(Uri uri, Uri uri2) throws IOException;

    void delete(Uri uri) throws IOException;

    boolean exists(Uri uri);

    File getFile(Uri uri) throws FileConversionException, UnsupportedUriException;

    String getName();

    Pair getPair(Uri uri);

    long getLength(Uri uri);

    boolean isDirectory(Uri uri);

    Iterable listChildren(Uri uri) throws IOException;

    void mkdirs(Uri uri) throws IOException;

    InputStream openInput(Uri uri) throws FileNotFoundException;

    OutputStream openOutput(Uri uri) throws IOException;

    OutputStream openAppendStream(Uri uri) throws IOException;

    void touch(Uri uri) throws IOException;
}
