/*
 * Read-only sets: copyOf builds one from any collection by dropping duplicates in first-seen order
 * and choosing a one-element set or the array-backed ArraySet. Equality and hash follow the Set
 * rules, so any Set with the same elements compares equal, and the list view is built lazily and
 * cached.
 */
package app.proto;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableSet extends ImmutableCollection implements Set, g5_2 {
    @CheckForNull private transient ImmutableList asList;

    public static ImmutableSet copyOf(Collection elements) {
        // A full ImmutableSet is returned as is; a partial view is copied so the result stands
        // alone.
        if (elements instanceof ImmutableSet && !((ImmutableSet) elements).isPartialView()) {
            return (ImmutableSet) elements;
        }
        // Repeats are dropped and first-seen order kept: [a, b, a] becomes [a, b].
        Object[] distinct = new LinkedHashSet(elements).toArray();
        CommonUtils.checkElementsNotNull(distinct, distinct.length);
        // Exactly one element gives SingletonImmutableSet; zero or several go to ArraySet, so
        // empty input yields an empty ArraySet.
        if (distinct.length == 1) {
            return new SingletonImmutableSet(distinct[0]);
        }
        return new ArraySet(distinct);
    }

    @Override
    public ImmutableList asList() {
        ImmutableList list = asList;
        if (list == null) {
            list = createAsList();
            asList = list;
        }
        return list;
    }

    public ImmutableList createAsList() {
        Object[] array = toArray();
        return ImmutableList.construct(array, array.length);
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        // Equal sizes plus containsAll suffice, since neither set holds duplicates.
        return size() == other.size() && containsAll(other);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            // The sum of element hashes does not depend on order, matching how Set defines
            // hashCode.
            hash += element.hashCode();
        }
        return hash;
    }

    private static final class ArraySet extends ImmutableSet {
        private final Object[] elements;
        private final HashSet members;

        ArraySet(Object[] elements) {
            this.elements = elements;
            // With capacity twice the element count and HashSet's default load factor, adding all
            // elements needs no resize.
            this.members = new HashSet(elements.length * 2);
            for (Object element : elements) {
                members.add(element);
            }
        }

        @Override
        public boolean contains(@CheckForNull Object object) {
            // Null is rejected up front, so contains(null) is false without consulting the
            // HashSet.
            return object != null && members.contains(object);
        }

        @Override
        public ImmutableList createAsList() {
            return ImmutableList.construct(elements, elements.length);
        }

        @Override
        public ByteIterator unmodifiableIterator() {
            return asList().listIterator(0);
        }

        @Override
        public int copyIntoArray(Object[] array, int offset) {
            System.arraycopy(elements, 0, array, offset, elements.length);
            // Returns the next free slot: 4 elements copied at offset 3 fill slots 3 to 6 and
            // return 7.
            return offset + elements.length;
        }

        @Override
        public int size() {
            return elements.length;
        }

        @Override
        boolean isPartialView() {
            // False, so copyOf hands an ArraySet back unchanged.
            return false;
        }
    }
}
