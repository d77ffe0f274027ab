/*
 * Holds one shared format whose pattern is lowercase hex digits followed by ".lease".
 */
package app.proto;

import java.util.regex.Pattern;

public final class LeaseUris {
    public static final LeaseUriFormat FORMAT =
            new LeaseUriFormat("blobstore", Pattern.compile("[0-9a-f]+\\.lease"));

    private LeaseUris() {
    }
}
