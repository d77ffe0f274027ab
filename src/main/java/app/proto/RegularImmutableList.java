/*
 * Fixed-length immutable list backed by an array; only the first size slots count, so the array
 * may be longer.
 */
package app.proto;

/** An immutable list over the first {@code size} slots of an array. */
public final class RegularImmutableList extends ImmutableList {
    public static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against size, not array.length; with size 2 over a 4-slot array,
        // index 2 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return array[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    final boolean isPartialView() {
        // Stands alone rather than viewing part of another list.
        return false;
    }
}
