/*
 * A read-only list whose iterators are BatchWrapper index iterators starting at a given position,
 * so they can't set or add.
 */
package app.encoding;

import app.support.ReadOnlyList;

public abstract class FixedList extends ReadOnlyList implements IndexedSequence {

    /**
     * Writes the elements in index order from offset and returns the next free slot: 3 elements at
     * offset 2 fill slots 2 to 4 and return 5.
     */
    public int copyIntoArray(Object[] array, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final IndexedIterator iterator() {
        return listIterator(0);
    }

    @Override
    public final IndexedIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final IndexedIterator listIterator(int index) {
        return new BatchWrapper(this, index);
    }
}
