// Stand-in for the array-backed map of an unserved collection library: the project's own array map.
package collection;

public class IndexedMap<K, V> extends app.collections.SimpleMap<K, V> {

    public IndexedMap(int capacity) {
        super(capacity);
    }
}
