/*
 * Holds a content Uri built from the authority constant and the path /prefix.
 */
package app.proto;

import android.net.Uri;

public final class aw {
    public static final String AUTHORITY = "gservices";
    public static final Uri a = Uri.parse("content://" + AUTHORITY + "/prefix");

    private aw() {}
}
