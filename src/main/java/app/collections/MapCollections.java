/*
 * Gives an array-backed container a Set view of its keys, built only from index access. A subclass
 * supplies the size, reads of an entry by index and offset, and removal by index, and KeySet reads
 * and removes through those.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Index-based access to an array-backed container, from which the key-set view is built.
 */
public abstract class MapCollections<K, V> {
    public KeySet mKeySet;

    public abstract void colClear();

    public abstract Object colGetEntry(int index, int offset);

    public abstract Map<K, V> colGetMap();

    public abstract int colGetSize();

    public abstract int colIndexOfKey(Object key);

    public abstract int colIndexOfValue(Object value);

    public abstract void colPut(K key, V value);

    public abstract void colRemoveAt(int index);

    public abstract V colSetValue(int index, V value);

    /**
     * Keys in index order. The iterator's remove drops the current index, so the next call reads
     * the entry that moved into it.
     */
    public final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new Iterator<K>() {
                // The size is taken when the iterator is made and kept in step only by remove(),
                // so changes made to the container by other means are not seen.
                int size = colGetSize();
                int index;
                boolean canRemove;

                @Override
                public boolean hasNext() {
                    return index < size;
                }

                @Override
                public K next() {
                    if (!hasNext()) throw new NoSuchElementException();
                    // Offset 0 reads the key at this index.
                    Object key = colGetEntry(index, 0);
                    index++;
                    canRemove = true;
                    return (K) key;
                }

                @Override
                public void remove() {
                    // remove() is allowed once after each next(). It steps the index back so the
                    // entry shifted into that slot is read next: after next() returns key 2 of 5,
                    // remove() leaves index 2 and size 4.
                    if (!canRemove) throw new IllegalStateException();
                    index--;
                    size--;
                    canRemove = false;
                    colRemoveAt(index);
                }
            };
        }

        @Override
        public int size() {
            return colGetSize();
        }
    }
}
