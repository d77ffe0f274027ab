/*
 * AbstractSet base whose bulk removals reject a null collection up front.
 */
package app.proto;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class BaseSet extends AbstractSet {

    @Override
    public boolean removeAll(Collection elements) {
        // A null argument throws even when this set is empty.
        Objects.requireNonNull(elements);
        boolean changed = false;
        // Walks this set and asks elements.contains for each member, removing through the
        // iterator. For example, {1,2,3} minus [2,4] leaves {1,3} and returns true. The iterator
        // must support remove.
        for (Iterator it = iterator(); it.hasNext(); ) {
            if (elements.contains(it.next())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection elements) {
        Objects.requireNonNull(elements);
        return super.retainAll(elements);
    }
}
