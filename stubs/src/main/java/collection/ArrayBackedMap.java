// Stand-in for an unserved library's array-backed map: the project's own array map.
package collection;

public class ArrayBackedMap<K, V> extends app.collections.ArrayMap<K, V> {
}
