/*
 * JSON array value backed by a mutable ArrayList. Equality and hash follow the list contents, so
 * two arrays holding equal elements in the same order are equal.
 */
package app.encoding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ObjectList extends JsonValue implements Iterable {

    public final List list = new ArrayList<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ObjectList) {
            return ((ObjectList) obj).list.equals(this.list);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    /**
     * Iterates the backing list directly.
     */
    @Override
    public final Iterator iterator() {
        return this.list.iterator();
    }
}
