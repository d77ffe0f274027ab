/*
 * Adapts an ArraySet to MapCollections by treating each element as both key and value, so the
 * key-set view can iterate, look up and remove elements by index. Map-only operations throw
 * UnsupportedOperationException.
 */
package app.collections;

import java.util.Map;

public class ArraySetCollectionView extends MapCollections<Object, Object> {
    public final ArraySet backingSet;

    public ArraySetCollectionView(ArraySet arraySet) {
        backingSet = arraySet;
    }

    @Override
    public void colClear() {
        backingSet.clear();
    }

    @Override
    public Object colGetEntry(int index, int offset) {
        // offset is ignored because key and value are the same element.
        return backingSet.array[index];
    }

    @Override
    public Map<Object, Object> colGetMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public int colGetSize() {
        return backingSet.size;
    }

    @Override
    public int colIndexOfKey(Object obj) {
        return backingSet.indexOf(obj);
    }

    @Override
    public int colIndexOfValue(Object obj) {
        return backingSet.indexOf(obj);
    }

    @Override
    public void colPut(Object k, Object v) {
        // The value is ignored; only the key is added.
        backingSet.add(k);
    }

    @Override
    public void colRemoveAt(int index) {
        backingSet.removeAt(index);
    }

    @Override
    public Object colSetValue(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }
}
