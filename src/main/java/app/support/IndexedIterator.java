/*
 * Steps through a ReadOnlyList from a starting index. It checks the list's size on each hasNext
 * and reads the element with get, so it sees what the list holds at that moment.
 */
package app.support;

import java.util.NoSuchElementException;

/**
 * Walks a read-only list by index.
 */
public class IndexedIterator<E> extends ReadOnlyIterator<E> {
    private final ReadOnlyList<E> list;
    private int position;

    public IndexedIterator(ReadOnlyList<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is read before the index moves, so a start of 0 yields element 0 first.
        return list.get(position++);
    }
}
