/*
 * Wraps a list iterator over a multimap's per-key list so that changes made through it keep the
 * multimap's bookkeeping correct. Every call first runs validateIterator and then forwards to the
 * underlying ListIterator. add also raises the multimap's total size and registers the list if it
 * was empty.
 */
package app.proto;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorView extends IteratorWrapper implements ListIterator {
    public final ListWrapper list;

    public ListIteratorView(ListWrapper list) {
        super(list);
        this.list = list;
    }

    /**
     * Starts the underlying iterator at index, so the first call to next() returns that element.
     */
    public ListIteratorView(ListWrapper list, int index) {
        super(list, ((List) list.delegate).listIterator(index));
        this.list = list;
    }

    @Override
    public final void add(Object element) {
        // Emptiness must be read before the add, because afterwards the list is never empty.
        boolean isEmpty = this.list.isEmpty();
        validateIterator();
        ((ListIterator) this.delegateIterator).add(element);
        MultimapBase.getAndIncrementTotalSize(this.list.multimap);
        if (isEmpty) {
            // A list that had no elements is passed to createCollection once it gains its first
            // one.
            this.list.createCollection();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    /**
     * Replacing an element keeps the size the same, so no count is updated.
     */
    @Override
    public final void set(Object element) {
        validateIterator();
        ((ListIterator) this.delegateIterator).set(element);
    }
}
