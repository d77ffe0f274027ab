/*
 * Map entry view over one slot of a CompactHashStore that remembers its key and a cached slot
 * index. Each read or write first goes to the store's delegate map when one exists. Otherwise it
 * checks the cached index again, because the store can move or drop keys, and then reads or writes
 * the value array in place.
 */
package app.proto;

import java.util.Map;
import java.util.Objects;

public final class IndexedEntry extends EntryBase
{

    public final Object key;
    /**
     * Cached slot position; -1 means the key is no longer in the store.
     */
    public int index;
    public final CompactHashStore owner;

    public IndexedEntry(CompactHashStore store, int i)
    {
        super();
        owner = store;
        Object[] keys = store.keyArray;
        Objects.requireNonNull(keys);
        // The key is captured once here, so the entry keeps its key even after its slot is reused
        // by another key.
        key = keys[i];
        index = i;
    }

    public final void refreshIndex()
    {
        // Looks the key up again only when the cached index is -1, out of range, or now holds
        // another key. For example, if removals shrink the store to 3 entries, a cached index of 5
        // is searched again.
        if (index == -1 || index >= owner.size() || !Util.areEqual(key, CompactHashStore.keyAt(owner, index)))
        {
            index = owner.indexOf(key);
        }
    }

    @Override
    public final Object getKey()
    {
        return key;
    }

    @Override
    public final Object getValue()
    {
        Map map = owner.delegateOrNull();
        if (map != null)
        {
            return map.get(key);
        }
        refreshIndex();
        if (index == -1)
        {
            // The key has been removed, so the entry reads as null.
            return null;
        } else
        {
            return CompactHashStore.valueAt(owner, index);
        }
    }

    @Override
    public final Object setValue(Object obj)
    {
        Map map = owner.delegateOrNull();
        if (map != null)
        {
            return map.put(key, obj);
        }
        refreshIndex();
        if (index == -1)
        {
            // The key was removed, so setting a value inserts it again and reports no previous
            // value.
            owner.put(key, obj);
            return null;
        }
        Object obj1 = CompactHashStore.valueAt(owner, index);
        CompactHashStore store = owner;
        int i = index;
        Object[] values = store.valueArray;
        Objects.requireNonNull(values);
        // Overwrites the value in place, leaving the size and the index unchanged.
        values[i] = obj;
        return obj1;
    }
}
