/*
 * List view of a RegularImmutableMap's entries, sized by the map's entry count and reading each
 * entry straight from the map's table, with no copy of its own.
 */
package app.encoding;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends FixedList {

    public final RegularImmutableMap map;

    public ImmutableEntryList(RegularImmutableMap map) {
        this.map = map;
    }

    /**
     * Checks i against the entry count, not the table length; entry 2 reads table[4] and table[5],
     * and a null key or value throws NullPointerException.
     */
    @Override
    public final Object get(int i) {
        CommonUtils.checkElementIndex(i, this.map.length, "index");
        RegularImmutableMap regularImmutableMap = this.map;
        // Keys and values are stored alternately in the table.
        int keyIndex = i + i;
        Object obj = regularImmutableMap.table[keyIndex];
        Objects.requireNonNull(obj);
        Object obj2 = regularImmutableMap.table[keyIndex + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.length;
    }
}
