/*
 * Read-only list made by s from a copy of a collection, so later changes to the source do not show
 * through. get and size read that copy.
 */
package app.proto;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class a5_2 extends AbstractList {
    public final List items;

    private a5_2(List items) {
        this.items = items;
    }

    public static a5_2 s(Collection items) {
        // The copy is wrapped unmodifiable, so any mutator inherited from AbstractList throws
        // UnsupportedOperationException.
        return new a5_2(java.util.Collections.unmodifiableList(new ArrayList(items)));
    }

    @Override
    public final Object get(int index) {
        return items.get(index);
    }

    @Override
    public final int size() {
        return items.size();
    }
}
