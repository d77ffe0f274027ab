/*
 * A read-only list iterator over a fixed size, with a cursor that sits between elements. elementAt
 * casts this to BatchWrapper and reads its chunks list.
 */
package app.encoding;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int position;

    public IndexedIterator(int size, int position) {
        // The position may equal size, which places the cursor after the last element; size 4
        // allows 0 to 4.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be in [0, " + size + "]");
        }
        this.size = size;
        this.position = position;
    }

    private Object elementAt(int index) {
        return ((BatchWrapper) this).chunks.get(index);
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the cursor, then advances. previous() steps back first, so next()
        // followed by previous() returns the same element.
        return elementAt(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void set(Object element) {
        // set and add always throw, so nothing can be changed through the iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
