/*
 * Immutable map over a flat entries array plus a HashMap key index built by indexKeys.
 */
package app.proto;

import java.util.HashMap;

public final class ArrayBackedMap extends RegularImmutableMap {

    private ArrayBackedMap(Object[] entries, int size, HashMap slots) {
        super(entries, size, slots);
    }

    public static ArrayBackedMap create(int size, Object[] entries, MapBuilder builder) {
        // Builds the index before the constructor runs; note that size comes first here but
        // entries come first in the constructor.
        return new ArrayBackedMap(entries, size, indexKeys(entries, size, builder));
    }
}
