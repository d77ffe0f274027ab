/*
 * Iterates over an ImmutableList, bounded by the list's size and starting at position i.
 */
package app.proto;

public final class SizedIterator extends BoundedListIterator {
    public final ImmutableList list;

    public SizedIterator(ImmutableList list, int i) {
        super(list.size(), i);
        this.list = list;
    }
}
