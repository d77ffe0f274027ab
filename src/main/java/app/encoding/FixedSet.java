/*
 * An abstract set that builds its list view once, on demand, and iterates through an iterator the
 * subclass supplies.
 */
package app.encoding;

import java.util.AbstractSet;
import java.util.Iterator;

public abstract class FixedSet extends AbstractSet {
    private transient FixedList asList;

    public abstract FixedList createAsList();

    public abstract ReadOnlyIterator listIterator2();

    /**
     * Built on the first call and cached; the field is transient, so it isn't serialized.
     */
    public FixedList asList() {
        FixedList list = asList;
        if (list == null) {
            list = createAsList();
            asList = list;
        }
        return list;
    }

    /**
     * Returns the index just past the last element written.
     */
    public int copyIntoArray(Object[] array, int offset) {
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }

    @Override
    public Iterator iterator() {
        return listIterator2();
    }
}
