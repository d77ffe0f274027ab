/*
 * Read-only entry set over a map's entries, holding the backing array, the map and the entry
 * count. Membership is tested by looking the entry's key up in the map, while iteration and array
 * copies go through asList, which createAsList builds from this set.
 */
package app.proto;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableMapEntrySet extends ImmutableSet
{
    public final transient Object[] entries;
    public final transient RegularImmutableMap map;
    public final transient int size;
    
    public ImmutableMapEntrySet(final RegularImmutableMap map, final Object[] entries, final int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }
    
    @Override
    public final boolean contains(@CheckForNull final Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            // An entry with a null value is never reported as contained.
            if (value != null) {
                // Uses the map lookup instead of scanning the entries array: key k with value v
                // matches only when map.get(k) equals v.
                if (value.equals(this.map.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final int copyIntoArray(final Object[] array, final int n) {
        return this.asList().copyIntoArray(array, n);
    }
    
    @Override
    public final Iterator iterator() {
        return this.asList().listIterator(0);
    }
    
    @Override
    public final ByteIterator unmodifiableIterator() {
        return this.asList().listIterator(0);
    }
    
    @Override
    public final boolean isPartialView() {
        return true;
    }
    
    @Override
    public final ImmutableList createAsList() {
        return new ImmutableMapEntryList(this);
    }
    
    @Override
    public final int size() {
        return this.size;
    }
}
