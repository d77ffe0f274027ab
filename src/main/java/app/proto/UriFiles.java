/*
 * Turns a file-scheme Uri into a java.io.File built from its path. Any other scheme, or a null
 * path, raises UriConversionException with the Uri in the message.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class UriFiles {
    private UriFiles() {
    }

    public static File toFile(Uri uri, Context context) throws UriConversionException {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new UriConversionException("Not a file uri: " + uri);
        }
        return new File(uri.getPath());
    }
}
