/*
 * Iterates a WrappedCollection's delegate, and before each hasNext or next throws
 * ConcurrentModificationException if the collection's delegate is no longer the object captured at
 * construction; remove also updates the owning multimap.
 */
package app.proto;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class IteratorWrapper implements Iterator {
    public final WrappedCollection collection;
    public final Iterator delegateIterator;
    public final Collection originalDelegate;

    public IteratorWrapper(WrappedCollection collection) {
        // A List delegate gets a ListIterator, any other collection its plain iterator.
        this(collection, collection.delegate instanceof List
                ? ((List) collection.delegate).listIterator()
                : collection.delegate.iterator());
    }

    public IteratorWrapper(WrappedCollection collection, Iterator delegateIterator) {
        this.collection = collection;
        this.originalDelegate = collection.delegate;
        this.delegateIterator = delegateIterator;
    }

    public final void validateIterator() {
        // refreshIfEmpty runs before the identity check, so the check compares against whatever
        // delegate the collection holds afterwards.
        collection.refreshIfEmpty();
        if (collection.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return delegateIterator.next();
    }

    @Override
    public final void remove() {
        // The element is removed first, then the multimap total drops by one, then removeIfEmpty
        // runs, so it sees the collection after the removal.
        delegateIterator.remove();
        MultimapBase.decrementTotalSize(collection.multimap);
        collection.removeIfEmpty();
    }
}
