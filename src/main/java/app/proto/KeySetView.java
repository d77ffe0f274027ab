/*
 * A key-set view over a multimap's backing map, whose values are collections. Removing a key
 * through remove or the iterator drops the map entry, subtracts that key's value count from the
 * multimap total and empties the removed collection; clear repeats the iterator removal for every
 * key.
 */
package app.proto;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class KeySetView extends MapKeySet {
    public final MultimapBase multimap;

    public KeySetView(MultimapBase multimap, Map map) {
        super(map);
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = backingMap.entrySet().iterator();
        return new Iterator() {
            @CheckForNull private Map.Entry last;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                last = (Map.Entry) entries.next();
                return last.getKey();
            }

            @Override
            public void remove() {
                // last is null before the first next and right after a remove, so a second remove
                // without next fails here.
                Preconditions.checkState(last != null, "no calls to next() since the last call to remove()");
                Collection values = (Collection) last.getValue();
                entries.remove();
                // The size is read before clear, otherwise zero would be subtracted; a key holding
                // 3 values lowers a total of 10 to 7, and clearing also empties the collection for
                // anyone still holding it.
                MultimapBase.subtractFromTotalSize(multimap, values.size());
                values.clear();
                last = null;
            }
        };
    }

    @Override
    public boolean remove(@CheckForNull Object key) {
        // A missing key returns false and leaves the total unchanged.
        Collection values = (Collection) backingMap.remove(key);
        if (values == null) {
            return false;
        }
        MultimapBase.subtractFromTotalSize(multimap, values.size());
        values.clear();
        return true;
    }

    @Override
    public void clear() {
        for (Iterator it = iterator(); it.hasNext(); ) {
            it.next();
            it.remove();
        }
    }
}
