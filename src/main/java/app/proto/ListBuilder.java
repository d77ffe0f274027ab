/*
 * Collects non-null elements into a growable array, then hands that array and the count of filled
 * slots to ImmutableList.construct.
 */
package app.proto;

import java.util.Arrays;
import java.util.Iterator;

/** Collects elements for an {@link ImmutableList}. */
public final class ListBuilder implements ImmutableListBuilder {
    public Object[] contents;
    public int size;

    public ListBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }

    public final ListBuilder add(Object element) {
        if (element == null) {
            // A null fails here and names the index it would have taken; elements added earlier
            // stay in place.
            throw new NullPointerException("at index " + size);
        }
        if (size == contents.length) {
            // Growing to twice plus one lets a zero initial capacity still grow: 0 becomes 1, then
            // 3, then 7.
            contents = Arrays.copyOf(contents, size * 2 + 1);
        }
        contents[size++] = element;
        return this;
    }

    public final ListBuilder addAll(Iterator elements) {
        while (elements.hasNext()) {
            add(elements.next());
        }
        return this;
    }

    public final ImmutableList build() {
        // Passes the backing array itself with the filled count; slots at size and beyond are
        // unfilled.
        return ImmutableList.construct(contents, size);
    }
}
