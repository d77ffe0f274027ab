/*
 * Base for read-only collections: each of the six mutator methods throws
 * UnsupportedOperationException, iteration goes through unmodifiableIterator, and toArray follows
 * the Collection contract, copying either from a subclass's backing array range or through
 * copyIntoArray. asList copies the elements into an array and builds an immutable list from it.
 */
package app.proto;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable
{
    /**
     * Shared zero-length array; passing it to toArray makes a fresh Object[] sized to the
     * collection whenever the collection is not empty.
     */
    public static final Object[] EMPTY_ARRAY;
    
    static {
        EMPTY_ARRAY = new Object[0];
    }
    
    public ImmutableList asList() {
        // An empty collection returns the shared empty list without allocating an array.
        if (this.isEmpty()) {
            // reads ImmutableList.EMPTY_ITERATOR so ImmutableList is initialised
            final BoundedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return RegularImmutableList.EMPTY;
        }
        final Object[] array = this.toArray(ImmutableCollection.EMPTY_ARRAY);
        final BoundedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.construct(array, array.length);
    }
    
    @Override
    public final Object[] toArray(final Object[] array) {
        Objects.requireNonNull(array);
        final int size = this.size();
        final int length = array.length;
        if (length < size) {
            // internalArrayStart and internalArrayEnd throw unless overridden, so a subclass may
            // return a non-null internalArray only if it overrides both.
            final Object[] internalArray = this.internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, this.internalArrayStart(), this.internalArrayEnd(), array.getClass());
            }
            // For three elements and a String[0] argument, a new String[3] is created and filled.
            final Object[] array2 = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
            this.copyIntoArray(array2, 0);
            return array2;
        }
        else {
            // A larger array gets null just past the last element; copying two elements into a
            // length-5 array sets index 2 to null.
            if (length > size) {
                array[size] = null;
            }
            this.copyIntoArray(array, 0);
            return array;
        }
    }
    
    @Deprecated
    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public abstract boolean contains(@CheckForNull final Object p0);
    
    public int copyIntoArray(final Object[] array, final int n) {
        // Copies in iteration order and returns the number of elements written.
        final Iterator unmodifiableIterator = this.unmodifiableIterator();
        int index = 0;
        while (unmodifiableIterator.hasNext()) {
            array[index] = unmodifiableIterator.next();
            ++index;
        }
        return index;
    }
    
    /**
     * Only needed by subclasses whose internalArray is non-null.
     */
    int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
    
    public Iterator iterator() {
        return this.unmodifiableIterator();
    }
    
    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }
    
    public abstract ByteIterator unmodifiableIterator();
    
    abstract boolean isPartialView();
    
    @CheckForNull
    public Object[] internalArray() {
        return null;
    }
    
    @Deprecated
    public final boolean remove(@CheckForNull final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public final boolean removeAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public final boolean retainAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }
    
    public final Object[] toArray() {
        return this.toArray(ImmutableCollection.EMPTY_ARRAY);
    }
}
