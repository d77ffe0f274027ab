// Stand-in for an unserved library's long-keyed sparse array; the AndroidX LongSparseArray does the work.
package collection;

public class LongKeyedArray<E> extends androidx.collection.LongSparseArray<E> {
}
