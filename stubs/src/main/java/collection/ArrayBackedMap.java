// Stand-in for an unserved library's array-backed map; the AndroidX ArrayMap does the work.
package collection;

public class ArrayBackedMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
