/*
 * Keeps up to 64 entries in parallel key and value arrays searched linearly. On the 65th distinct
 * key it moves them all into a LinkedHashMap delegate, which then serves every operation until
 * clear(). While compact, count marks the used prefix of the arrays, and entries stay in insertion
 * order until a removal moves the last entry into the gap. The entry-set iterator hands out
 * IndexedEntry objects made from this store and a slot index, and keyAt and valueAt read those
 * slots directly.
 */
package app.proto;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class CompactHashStore extends AbstractMap {
    private static final int MAX_COMPACT_SIZE = 64;

    @CheckForNull public Object[] keyArray;
    @CheckForNull public Object[] valueArray;
    @CheckForNull private Map delegate;
    private int count;

    public static Object keyAt(CompactHashStore store, int index) {
        return store.keyArray[index];
    }

    public static Object valueAt(CompactHashStore store, int index) {
        return store.valueArray[index];
    }

    /**
     * Returns null while the entries still live in the arrays.
     */
    @CheckForNull
    public Map delegateOrNull() {
        return delegate;
    }

    public int indexOf(@CheckForNull Object key) {
        for (int i = 0; i < count; i++) {
            if (Util.areEqual(keyArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return delegate != null ? delegate.size() : count;
    }

    @Override
    @CheckForNull
    public Object get(@CheckForNull Object key) {
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        // A missing key and a key mapped to null both give null; containsKey tells the two apart.
        return index < 0 ? null : valueArray[index];
    }

    @Override
    public boolean containsKey(@CheckForNull Object key) {
        return delegate != null ? delegate.containsKey(key) : indexOf(key) >= 0;
    }

    @Override
    @CheckForNull
    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int index = indexOf(key);
        // An existing key keeps its slot; only the value changes, and the old value is returned.
        if (index >= 0) {
            Object old = valueArray[index];
            valueArray[index] = value;
            return old;
        }
        // The limit is checked before growth, so the arrays top out at 64 slots: 4, 8, 16, 32, 64.
        if (count == MAX_COMPACT_SIZE) {
            Map map = new LinkedHashMap();
            // Copying in slot order carries the compact iteration order over to the new map.
            for (int i = 0; i < count; i++) {
                map.put(keyArray[i], valueArray[i]);
            }
            // Dropping the arrays leaves the delegate holding the only copy of the entries.
            keyArray = null;
            valueArray = null;
            count = 0;
            delegate = map;
            return map.put(key, value);
        }
        // Storage is allocated on the first put and again on the first put after clear.
        if (keyArray == null) {
            keyArray = new Object[4];
            valueArray = new Object[4];
        } else if (count == keyArray.length) {
            keyArray = Arrays.copyOf(keyArray, count * 2);
            valueArray = Arrays.copyOf(valueArray, count * 2);
        }
        keyArray[count] = key;
        valueArray[count] = value;
        count++;
        return null;
    }

    @Override
    @CheckForNull
    public Object remove(@CheckForNull Object key) {
        if (delegate != null) {
            return delegate.remove(key);
        }
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        Object old = valueArray[index];
        removeAt(index);
        return old;
    }

    private void removeAt(int index) {
        // Moving the last entry into the freed slot keeps the used prefix contiguous without
        // shifting, and nulling the old last slot releases its references.
        count--;
        keyArray[index] = keyArray[count];
        valueArray[index] = valueArray[count];
        keyArray[count] = null;
        valueArray[count] = null;
    }

    @Override
    public void clear() {
        // Clearing also leaves delegate mode, so the next put starts compact again.
        delegate = null;
        keyArray = null;
        valueArray = null;
        count = 0;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // In delegate mode the delegate's own entry iterator is used, including its own
                // remove.
                if (delegate != null) {
                    return delegate.entrySet().iterator();
                }
                return new Iterator() {
                    private int next;
                    private int last = -1;

                    @Override
                    public boolean hasNext() {
                        return next < count;
                    }

                    @Override
                    public Object next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        last = next++;
                        return new IndexedEntry(CompactHashStore.this, last);
                    }

                    @Override
                    public void remove() {
                        // Each remove needs a fresh next(), because last goes back to -1
                        // afterwards.
                        Preconditions.checkState(last >= 0, "no calls to next() since the last call to remove()");
                        removeAt(last);
                        // The last entry now sits in the removed slot, so stepping back visits it;
                        // with A, B, C, removing A after the first next() moves C to slot 0, and
                        // iteration goes on with C then B.
                        next = last;
                        last = -1;
                    }
                };
            }

            @Override
            public int size() {
                return CompactHashStore.this.size();
            }
        };
    }
}
