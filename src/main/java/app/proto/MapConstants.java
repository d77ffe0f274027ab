package app.proto;

import java.util.AbstractMap;
import java.util.Map;

/** The default entry of a string-keyed map field: an empty key with no value. */
public final class MapConstants {
    public static final Map.Entry DEFAULT_ENTRY = new AbstractMap.SimpleImmutableEntry("", null);

    private MapConstants() {
    }
}
