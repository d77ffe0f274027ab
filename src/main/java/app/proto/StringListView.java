/*
 * Presents a backing list as a random-access list without copying it; get casts each element to
 * String, so a non-string element throws ClassCastException when it is read.
 */
package app.proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A read-only view of a list of strings. */
public final class StringListView extends AbstractList implements RandomAccess {
    public final List list;

    public StringListView(List list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return (String) list.get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts the wrapper at position zero, so iterator and listIterator share one
        // path.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new StringListIteratorWrapper(this, index);
    }
}
