/*
 * Static helpers: an index bounds check, and parsing of JSON text into a JsonValue tree.
 */
package app.encoding;

import java.io.StringReader;

public final class CommonUtils {
    private CommonUtils() {}

    public static int checkElementIndex(int index, int size, String desc) {
        // Accepts 0 through size-1; with size 3, both 3 and -1 throw.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static JsonValue parseJson(String text) {
        return Lookup.parseFrom(new JsonTokenReader(new StringReader(text)));
    }
}
