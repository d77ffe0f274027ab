/*
 * Exposes a window of an immutable list by shifting indexes rather than copying elements.
 */
package app.proto;

/** A view of {@code length} elements of an immutable list from {@code offset}. */
public final class SubList extends ImmutableList {
    public final transient ImmutableList list;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against the window, not the backing list: with offset 3 and length 2,
        // index 1 reads backing index 4 and index 2 throws.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return list.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    final boolean isPartialView() {
        return true;
    }
}
