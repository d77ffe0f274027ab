/*
 * Add and remove both run a linear equality search in which null matches null through
 * CommonUtils.equal, so each costs time in proportion to size. Iteration is handed to
 * CompactHashIterator over this set's public fields.
 */
package app.proto;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/** A set kept in one array in insertion order; a removal moves the last element into the gap. */
public final class CompactSet extends AbstractSet {
    public Object[] elements = new Object[4];
    public int count;
    /**
     * Rises by 32 for each add or remove that changes the set; rejected duplicates and removals
     * that miss leave it unchanged.
     */
    public int modCount;

    @Override
    public final boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        if (count == elements.length) {
            // Capacity doubles from the initial four whenever the array is full, and never shrinks
            // on removal.
            elements = Arrays.copyOf(elements, count * 2);
        }
        elements[count++] = element;
        modCount += 32;
        return true;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        count--;
        // Filling the gap with the last element avoids shifting, but an element removed mid-set
        // reorders the tail.
        elements[index] = elements[count];
        elements[count] = null;
        modCount += 32;
        return true;
    }

    private int indexOf(Object element) {
        for (int i = 0; i < count; i++) {
            if (CommonUtils.equal(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return new CompactHashIterator(this);
    }

    @Override
    public final int size() {
        return count;
    }
}
