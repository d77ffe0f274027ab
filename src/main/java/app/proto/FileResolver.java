/*
 * Turns a uri into a local File built from the uri's path alone. A uri with no path makes the File
 * constructor throw NullPointerException.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileResolver {
    private FileResolver() {
    }

    public static File resolveLocalFile(Uri uri, Context context) {
        return new File(uri.getPath());
    }
}
