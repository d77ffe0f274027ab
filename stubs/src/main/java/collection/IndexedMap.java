// Stand-in for the array-backed map of an unserved collection library; only the members its callers use.
package collection;

import androidx.collection.SimpleArrayMap;

public class IndexedMap<K, V> extends SimpleArrayMap<K, V> {

    public IndexedMap(int capacity) {
        super(capacity);
    }
}
