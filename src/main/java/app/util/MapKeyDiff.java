package app.util;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapKeyDiff {

    /**
     * Puts value into target under key's annotation type, and returns a read-only copy of map, as
     * the encoders do inline for their other tags.
     */
    public static Map putAnnotation(Annotation key, Map map, Annotation value, Map target) {
        target.put(key.annotationType(), value);
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
