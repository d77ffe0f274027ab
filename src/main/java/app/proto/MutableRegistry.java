/*
 * Answers get by looking the key up in the IndexedMap given at construction and returning what
 * that map returns.
 */
package app.proto;

import collection.IndexedMap;

public class MutableRegistry implements ExtraRegistry {
    public final IndexedMap entries;
    public boolean frozen;

    public MutableRegistry(IndexedMap entries) {
        this.entries = entries;
    }

    @Override
    public final Object get(Object key) {
        return entries.get(key);
    }
}
