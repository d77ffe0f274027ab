package app.proto;

import collection.IndexedMap;

public class MutableRegistry implements ExtraRegistry {
    public final IndexedMap entries;
    public boolean frozen;

    public MutableRegistry(IndexedMap entries) {
        this.entries = entries;
    }

    public final void put(Object key, Object value) {
        if (frozen) {
            throw new IllegalStateException("Already frozen");
        }
        entries.put(key, value);
    }

    @Override
    public final Object get(Object key) {
        return entries.get(key);
    }
}
