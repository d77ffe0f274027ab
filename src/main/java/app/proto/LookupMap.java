/*
 * A FrozenMap subtype that only passes its source map to FrozenMap.
 */
package app.proto;

import java.util.Map;

public final class LookupMap<K, V> extends FrozenMap<K, V> {
    public LookupMap(Map<K, V> source) {
        super(source);
    }
}
