package app.proto;

import java.util.Map;

/** An immutable copy of a map, in the source map's iteration order. */
public class FrozenMap<K, V> extends RegularImmutableMap {
    public FrozenMap(Map<K, V> source) {
        super(entriesOf(source), source.size());
    }

    private static Object[] entriesOf(Map<?, ?> source) {
        MapBuilder builder = new MapBuilder(source.size());
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        return builder.entries;
    }
}
