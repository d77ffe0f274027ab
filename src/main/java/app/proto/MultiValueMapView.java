/*
 * Map view over a multimap's key-to-collection map that keeps the multimap's total size in step
 * with removals. get wraps each stored collection through the multimap. remove hands back a copy
 * before emptying the stored collection, and clear empties collections as it drops entries.
 * Lookups that the backing map rejects with ClassCastException or NullPointerException count as
 * missing. Equality, hash code, size and string form come from the backing map.
 */
package app.proto;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class MultiValueMapView extends ViewCachingMap {
    public final transient Map map;
    public final MultimapBase multimap;

    public MultiValueMapView(MultimapBase abstractMapBasedMultimap, Map map) {
        super();
        this.multimap = abstractMapBasedMultimap;
        this.map = map;
    }

    @Override
    public final Set createEntrySet() {
        MultiValueMapView view = this;
        // The entry set is a live view: size and contains read the backing map, and iteration goes
        // through AsMapIterator over this view.
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new AsMapIterator(view);
            }

            @Override
            public int size() {
                return view.map.size();
            }

            @Override
            public boolean contains(@CheckForNull Object object) {
                return view.map.entrySet().contains(object);
            }
        };
    }

    @Override
    public final void clear() {
        Map map = this.map;
        MultimapBase multimap = this.multimap;
        Map backingMap = multimap.map;
        // When this view wraps the multimap's whole map, each collection is cleared, the map is
        // emptied and totalSize is reset to zero in one pass; otherwise entries are removed one at
        // a time.
        if (map == backingMap) {
            for (Collection collection : (Collection<Collection>) backingMap.values()) {
                collection.clear();
            }
            multimap.map.clear();
            multimap.totalSize = 0;
            return;
        }
        Iterator it = this.map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Collection collection = (Collection) entry.getValue();
            this.multimap.wrapCollection(entry.getKey(), (Collection) entry.getValue());
            Preconditions.checkState(collection != null, "no calls to next() since the last call to remove()");
            // Order matters: the entry is removed through the iterator and its size is subtracted
            // from the multimap total before the collection is emptied, so the subtracted count is
            // the size before clearing.
            it.remove();
            MultimapBase.subtractFromTotalSize(this.multimap, collection.size());
            collection.clear();
        }
    }

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        Map map = this.map;
        Objects.requireNonNull(map);
        boolean z = false;
        try {
            z = map.containsKey(obj);
        } catch (ClassCastException unused) {
        } catch (NullPointerException unused2) {
        }
        return z;
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        return this == object || this.map.equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.multimap.createKeySet();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    @CheckForNull
    public final Object get(@CheckForNull Object obj) {
        Collection collection;
        Map map = this.map;
        Objects.requireNonNull(map);
        try {
            collection = (Collection) map.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
            collection = null;
        }
        if (collection == null) {
            return null;
        }
        return this.multimap.wrapCollection(obj, collection);
    }

    @Override
    @CheckForNull
    public final Object remove(@CheckForNull Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return null;
        }
        // The caller gets a new collection holding the removed values; for example, a key with
        // three values returns a three-element copy, takes 3 off the total and leaves the stored
        // collection empty.
        Collection b = this.multimap.createCollection();
        b.addAll(collection);
        MultimapBase.subtractFromTotalSize(this.multimap, collection.size());
        collection.clear();
        return b;
    }
}
