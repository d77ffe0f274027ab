/*
 * List view over a map's entry set, whose keys and values sit side by side in one flat array.
 */
package app.proto;

import java.util.AbstractMap;

public final class ImmutableMapEntryList extends ImmutableList {
    public final ImmutableMapEntrySet entrySet;

    public ImmutableMapEntryList(ImmutableMapEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= entrySet.size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        // Entry i takes its key from slot 2i and its value from slot 2i+1, so index 1 reads
        // entries[2] and entries[3]; bounds are checked against size, not the array length.
        return new AbstractMap.SimpleImmutableEntry(entrySet.entries[index * 2], entrySet.entries[index * 2 + 1]);
    }

    @Override
    public int size() {
        return entrySet.size;
    }

    @Override
    boolean isPartialView() {
        return true;
    }
}
