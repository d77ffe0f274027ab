/*
 * Caches load results per key: a hit is read from the concurrent map without locking, and a miss
 * rechecks under a lock on the map before calling load and storing its value.
 */
package app.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyedCache {
    private final Map<Object, Object> values = new ConcurrentHashMap<>();

    public abstract Object load(Object key);

    public final Object get(Object key) {
        Object value = values.get(key);
        if (value == null) {
            synchronized (values) {
                value = values.get(key);
                if (value == null) {
                    // Because ConcurrentHashMap rejects nulls, a null key or a null result from
                    // load throws NullPointerException.
                    value = load(key);
                    values.put(key, value);
                }
            }
        }
        return value;
    }
}
