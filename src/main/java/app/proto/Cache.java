/*
 * Holds an owner object together with a concurrent map of entries.
 */
package app.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Cache {
    public final Object owner;
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public final Map<Object, Object> entries = new ConcurrentHashMap<>();

    public Cache(Object owner) {
        this.owner = owner;
    }
}
