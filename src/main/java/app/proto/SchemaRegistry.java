/*
 * Builds a ReflectiveSchema for a class on first request and caches it in a concurrent map shared
 * through INSTANCE.
 */
package app.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out one schema per message class. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final Map schemas = new ConcurrentHashMap();

    public Schema schemaFor(Class type) {
        Schema schema = (Schema) schemas.get(type);
        if (schema == null) {
            schema = new ReflectiveSchema(type);
            // Two threads may both build a schema for the same class; putIfAbsent keeps whichever
            // was stored first, and the other thread adopts that one.
            Schema existing = (Schema) schemas.putIfAbsent(type, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}
