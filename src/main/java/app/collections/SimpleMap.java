package app.collections;

import androidx.collection.SimpleArrayMap;

/**
 * The array map of androidx.collection, with the default-value lookup it lacks.
 */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {

    public SimpleMap() {
    }

    public SimpleMap(int capacity) {
        super(capacity);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : defaultValue;
    }
}
