/*
 * Iterates the entries of a multimap's backing map, handing out each key with its value collection
 * wrapped by the owning multimap. The raw collection from the last next() is kept so remove() can
 * delete that entry, lower the multimap's running total size by that collection's size and empty
 * the collection. remove() is allowed once per next().
 */
package app.proto;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class AsMapIterator implements Iterator {
    public final Iterator entryIterator;
    /**
     * Raw collection from the latest next(), not the wrapper; null before the first next() and
     * after each remove(), which is how a second remove() is refused.
     */
    @CheckForNull public Collection lastCollection;
    public final MultiValueMapView multimap;

    public AsMapIterator(MultiValueMapView multiValueMapView) {
        this.multimap = multiValueMapView;
        this.entryIterator = multiValueMapView.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry next = (Map.Entry) this.entryIterator.next();
        this.lastCollection = (Collection) next.getValue();
        MultiValueMapView multiValueMapView = this.multimap;
        Object key = next.getKey();
        // The key is passed into wrapCollection together with its collection.
        return new KeyValueEntry(key, multiValueMapView.multimap.wrapCollection(key, (Collection) next.getValue()));
    }

    @Override
    public final void remove() {
        Preconditions.checkState(this.lastCollection != null, "no calls to next() since the last call to remove()");
        this.entryIterator.remove();
        // The size is subtracted before clear(); after clear() it would read as zero and the total
        // would stay too high.
        MultimapBase.subtractFromTotalSize(this.multimap.multimap, this.lastCollection.size());
        this.lastCollection.clear();
        // Clearing this reference makes another remove() fail its state check until next() is
        // called again.
        this.lastCollection = null;
    }
}
