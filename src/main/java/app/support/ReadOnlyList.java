package app.support;

import java.util.AbstractList;

/**
 * A list that cannot be changed after it is built; the billing flow keeps its product parameters in one.
 */
public abstract class ReadOnlyList<E> extends AbstractList<E> {
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator<>(new RegularReadOnlyList<>(new Object[0]), 0);

    @Override
    public ReadOnlyIterator<E> iterator() {
        return new IndexedIterator<>(this, 0);
    }
}
