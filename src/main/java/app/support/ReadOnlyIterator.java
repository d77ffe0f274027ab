package app.support;

import java.util.Iterator;

/**
 * An iterator that cannot remove elements.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
