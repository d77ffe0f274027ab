/*
 * Walks a compact set's element array in index order from 0 up to count-1, with -1 in nextIndex
 * marking the end. Every call checks that the set's modCount still equals the value captured at
 * creation and throws ConcurrentModificationException otherwise. remove() deletes the last
 * returned element through the set itself and adjusts both the expected count and the cursor so
 * that iteration can go on.
 */
package app.proto;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class CompactHashIterator implements Iterator {
    /**
     * Index of the element last returned by next(), or -1 when remove() is not allowed.
     */
    public int lastIndex;
    public final CompactSet map;
    /**
     * Index of the next element to return; -1 means iteration has ended.
     */
    public int nextIndex;
    public int expectedModCount;

    public CompactHashIterator(CompactSet set) {
        this.map = set;
        this.expectedModCount = set.modCount;
        // An empty set starts at -1, so hasNext() is false right away.
        this.nextIndex = set.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.nextIndex;
        this.lastIndex = i;
        Object[] elements = this.map.elements;
        Objects.requireNonNull(elements);
        Object element = elements[i];
        int i2 = i + 1;
        // With count 3, returning index 2 gives i2 = 3, which is not below count, so the cursor
        // becomes -1 and iteration ends.
        if (i2 >= this.map.count) {
            i2 = -1;
        }
        this.nextIndex = i2;
        return element;
    }

    @Override
    public final void remove() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Preconditions.checkState(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
        // The expected count is raised before removing, so the set's own change from this removal
        // does not trip the next check; the step has to equal what the set adds to modCount for
        // one removal.
        this.expectedModCount += 32;
        CompactSet set = this.map;
        Object[] elements = set.elements;
        Objects.requireNonNull(elements);
        set.remove(elements[this.lastIndex]);
        // Moves the cursor back one: with lastIndex 2 and nextIndex 3, the next call reads slot 2
        // again. At the end, -1 becomes -2, and hasNext() stays false.
        this.nextIndex--;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }
}
