/*
 * List that cannot be changed. Its read operations are written only in terms of size() and get(),
 * so subclasses supply just the storage. Equality, hashing, searching, iteration, reversal and
 * sub-ranges are all derived from those two calls. The array-based factories reject null elements
 * and reuse existing immutable lists where they can. Zero elements give the shared
 * RegularImmutableList.EMPTY, so callers must not expect a new object each time.
 */
package app.proto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * One iterator shared by every empty list, assigned in the static block near the end of the
     * class.
     */
    public static final BoundedListIterator EMPTY_ITERATOR;

    public static ListBuilder builder() {
        return new ListBuilder(4);
    }

    /**
     * Only the first i slots of objArr are used. i == 0 returns the shared empty list and ignores
     * the array.
     */
    public static ImmutableList construct(Object[] objArr, int i) {
        return i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(objArr, i);
    }

    /**
     * A non-collection iterable is walked once: no elements gives the empty list, one goes through
     * of, and more go through a builder. A collection is reused when already immutable, otherwise
     * copied via toArray.
     */
    public static ImmutableList copyOf(Iterable iterable) {
        Objects.requireNonNull(iterable);
        ImmutableList immutableList = null;
        if (!(iterable instanceof Collection)) {
            Iterator it = iterable.iterator();
            if (!it.hasNext()) {
                return RegularImmutableList.EMPTY;
            }
            Iterator it2 = it;
            Object next = it.next();
            if (!it2.hasNext()) {
                return of(next);
            }
            ListBuilder builder = new ListBuilder(4);
            builder.add(next);
            builder.addAll(it2);
            return builder.build();
        }
        Collection collection = (Collection) iterable;
        if (collection instanceof ImmutableCollection) {
            immutableList = ((ImmutableCollection) collection).asList();
            // A partial view is copied into a new array-backed list, so the result holds only its
            // own elements.
            if (immutableList.isPartialView()) {
                Object[] array = immutableList.toArray();
                immutableList = construct(array, array.length);
            }
        }
        if (immutableList != null) {
            return immutableList;
        }
        Object[] array2 = ((Collection) iterable).toArray();
        // Nulls are checked on the array snapshot, which is exactly what gets stored.
        CommonUtils.checkElementsNotNull(array2, array2.length);
        return construct(array2, array2.length);
    }

    public static ImmutableList of(Object obj) {
        Object[] array = {obj};
        CommonUtils.checkElementsNotNull(array, 1);
        return construct(array, 1);
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        // Null is never found, because indexOf returns -1 for it.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List of the same size with equal elements in the same order counts as equal,
        // whatever its class.
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Lists without random access are compared by walking both iterators instead of calling
        // get repeatedly.
        if (!(list instanceof RandomAccess)) {
            Iterator it = iterator();
            Iterator it2 = list.iterator();
            while (it.hasNext()) {
                if (!it2.hasNext() || !CommonUtils.equal(it.next(), it2.next())) {
                    return false;
                }
            }
            return !it2.hasNext();
        }
        for (int i = 0; i < size; i++) {
            if (!CommonUtils.equal(get(i), list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // For [a, b] the result is 31 * (31 * 1 + a.hashCode()) + b.hashCode(). Each element
            // is dereferenced directly, so a null element would throw here.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public int indexOf(@CheckForNull Object obj) {
        // A null search value returns -1 at once, since the checked factories never store null.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is found first.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public ImmutableList reverse() {
        // A list of zero or one element reads the same backwards, so no wrapper is made.
        if (size() <= 1) {
            return this;
        }
        return new ReverseImmutableList(this);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // The range is checked against size() first. For a list of 8, subList(2, 5) has length 3
        // and becomes a SubList starting at 2. subList(0, 8) returns this list, and subList(3, 3)
        // returns the empty one.
        Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, i, i3);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final BoundedListIterator listIterator(int i) {
        // The index may equal size(), which places the cursor after the last element. An empty
        // list returns the shared EMPTY_ITERATOR.
        Preconditions.checkPositionIndex(i, size(), "index");
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new SizedIterator(this, i);
    }

    @Override
    public final ByteIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i2] = get(i2);
        }
        return size;
    }

    @Override
    @Deprecated
    public final ImmutableList asList() {
        return this;
    }

    static {
        // Uses the empty list as its source, so it reports no elements.
        EMPTY_ITERATOR = new SizedIterator(RegularImmutableList.EMPTY, 0);
    }

    /**
     * Same conversion as the collection branch of copyOf, without the null check on the argument
     * itself.
     */
    public static ImmutableList copyOfCollection(Collection collection) {
        if (collection instanceof ImmutableCollection) {
            ImmutableList list = ((ImmutableCollection) collection).asList();
            if (list.isPartialView()) {
                Object[] array = list.toArray();
                return construct(array, array.length);
            }
            return list;
        }
        Object[] array2 = collection.toArray();
        int length = array2.length;
        CommonUtils.checkElementsNotNull(array2, length);
        return construct(array2, length);
    }
}
