/*
 * Base for multimaps that keep each key's values in a collection inside a backing map. totalSize
 * counts the values across all keys. put creates a key's collection on first use through
 * createCollection. The static helpers adjust totalSize for a given instance. The map view and
 * key-set view are built over the same backing map, so they and put share one state.
 */
package app.proto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MultimapBase extends AbstractMultimap implements Serializable {
    public final transient Map map;
    public transient int totalSize;

    public MultimapBase(Map map2) {
        // The backing map must start empty so that totalSize, which starts at zero, matches what
        // it holds.
        Preconditions.checkArgument(map2.isEmpty());
        this.map = map2;
    }

    /**
     * Returns the old count and adds one: with totalSize 4 it returns 4 and leaves 5.
     * getAndIncrementTotalSize behaves the same way.
     */
    public static int incrementTotalSize(MultimapBase multimapBase) {
        int i = multimapBase.totalSize;
        multimapBase.totalSize = i + 1;
        return i;
    }

    public static int getAndIncrementTotalSize(MultimapBase multimapBase) {
        return multimapBase.totalSize++;
    }

    /**
     * Returns the count as it was before the decrement.
     */
    public static int decrementTotalSize(MultimapBase multimapBase) {
        int i = multimapBase.totalSize;
        multimapBase.totalSize = i - 1;
        return i;
    }

    /**
     * Unlike the helpers above, this one and addToTotalSize return the new total.
     */
    public static int subtractFromTotalSize(MultimapBase multimapBase, int i) {
        int i2 = multimapBase.totalSize - i;
        multimapBase.totalSize = i2;
        return i2;
    }

    public static int addToTotalSize(MultimapBase multimapBase, int i) {
        int i2 = multimapBase.totalSize + i;
        multimapBase.totalSize = i2;
        return i2;
    }

    public abstract Collection createCollection();

    public abstract Collection wrapCollection(Object obj, Collection collection);

    @Override
    public final Map createAsMap() {
        return new MultiValueMapView(this, this.map);
    }

    @Override
    public final Set createKeySet() {
        return new KeySetView(this, this.map);
    }

    public final boolean put(Object obj, Object obj2) {
        Collection collection = (Collection) this.map.get(obj);
        // A key's collection is stored only after it holds a value, so put never leaves a key
        // mapped to an empty collection.
        if (collection == null) {
            collection = createCollection();
            // A freshly created collection must accept its first value. If it refuses, the
            // AssertionError below is thrown and nothing is stored.
            if (collection.add(obj2)) {
                this.totalSize++;
                this.map.put(obj, collection);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        } else if (!collection.add(obj2)) {
            return false;
        } else {
            this.totalSize++;
            return true;
        }
    }
}
