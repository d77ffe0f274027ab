/*
 * An immutable set that always holds exactly one non-null element. Membership, hashing, copying,
 * iteration and the list view all work directly on that element, with no backing collection.
 */
package app.proto;

import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // Rejecting null here lets contains, hashCode and toString call methods on the element
        // without checks.
        Objects.requireNonNull(obj);
        this.element = obj;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // Calls equals on the stored element, so contains(null) gives false instead of throwing.
        return this.element.equals(obj);
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.element;
        return new SingletonIterator(obj);
    }

    @Override
    public final ByteIterator unmodifiableIterator() {
        Object obj = this.element;
        return new SingletonIterator(obj);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String obj = this.element.toString();
        // Capacity is the text length plus two brackets; for the element "a" the result is "[a]".
        return new StringBuilder(String.valueOf(obj).length() + 2).append('[').append(obj).append(']').toString();
    }

    @Override
    public final int hashCode() {
        // A one-member set's hash is its element's hash, as the Set contract's sum rule requires.
        return this.element.hashCode();
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Writes at index i and returns the next free index; the array must have room at i.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final ImmutableList asList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
