/*
 * Serves get and size straight from the array it is given, keeping the reference rather than a
 * copy, and casts each element to E unchecked.
 */
package app.support;

/**
 * A read-only list backed by an array.
 */
public class RegularReadOnlyList<E> extends ReadOnlyList<E> {
    public static final ReadOnlyList EMPTY = new RegularReadOnlyList<>(new Object[0]);

    private final Object[] array;

    public RegularReadOnlyList(Object[] array) {
        this.array = array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
