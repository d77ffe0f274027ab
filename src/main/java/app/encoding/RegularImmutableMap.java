/*
 * Immutable set of a map's entries. keyMap answers lookups, and table holds length key-value
 * pairs, which the ImmutableEntryList view reads by position. Membership, size, iteration and
 * copying are defined on those two structures.
 */
package app.encoding;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class RegularImmutableMap extends FixedSet {

    public final transient CompactMap keyMap;
    public final transient int length;
    public final transient Object[] table;

    public RegularImmutableMap(CompactMap keyMap, Object[] table, int length) {
        this.keyMap = keyMap;
        this.table = table;
        this.length = length;
    }

    /**
     * True only for a Map.Entry whose non-null value equals what keyMap returns for its key; any
     * other object gives false.
     */
    @Override
    public final boolean contains(@CheckForNull Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.keyMap.get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and iteration both go through the asList() view.
     */
    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        return asList().copyIntoArray(array, offset);
    }

    @Override
    public final FixedList createAsList() {
        return new ImmutableEntryList(this);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
