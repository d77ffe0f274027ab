// Stand-in for the indexed array map of an unserved collection library; only the members its callers use.
package collection;

public class IndexedArrayMap<K, V> extends BaseArrayMap<K, V> {
}
