/*
 * Immutable map over an array that alternates keys and values, with a HashMap from each key to its
 * entry index for lookups. indexKeys builds that index and, on a repeated key, either throws or
 * records the duplicate on a builder.
 */
package app.proto;

import java.util.HashMap;

import javax.annotation.CheckForNull;

public class RegularImmutableMap extends d5_2 {
    /**
     * Entry i keeps its key at 2i and its value at 2i+1.
     */
    public final transient Object[] entries;
    public final transient int size;
    private final transient HashMap slots;

    public RegularImmutableMap(Object[] entries, int size) {
        this(entries, size, indexKeys(entries, size, null));
    }

    protected RegularImmutableMap(Object[] entries, int size, HashMap slots) {
        this.entries = entries;
        this.size = size;
        this.slots = slots;
    }

    protected static HashMap indexKeys(Object[] entries, int size, @CheckForNull MapBuilder builder) {
        // With capacity size * 2 and HashMap's default load factor, size keys fit without a
        // resize.
        HashMap slots = new HashMap(size * 2);
        for (int i = 0; i < size; i++) {
            Object key = entries[i * 2];
            // put stores the new index and returns the earlier one, so for a repeated key the last
            // occurrence wins lookups.
            Integer previous = (Integer) slots.put(key, i);
            if (previous != null) {
                // Example: keys a, b, a give slots a→2, b→1 and a DuplicateKey holding the values
                // of entries 0 and 2.
                DuplicateKey duplicate = new DuplicateKey(key, entries[previous * 2 + 1], entries[i * 2 + 1]);
                // With no builder the duplicate is fatal; with one, only the first duplicate is
                // kept in pendingError and indexing goes on.
                if (builder == null) {
                    throw duplicate.exception();
                }
                if (builder.pendingError == null) {
                    builder.pendingError = duplicate;
                }
            }
        }
        return slots;
    }

    @Override
    @CheckForNull
    public Object get(@CheckForNull Object key) {
        // A null key returns null without consulting slots.
        Integer slot = key == null ? null : (Integer) slots.get(key);
        return slot == null ? null : entries[slot * 2 + 1];
    }

    @Override
    public boolean containsKey(@CheckForNull Object key) {
        return key != null && slots.containsKey(key);
    }

    @Override
    public ImmutableSet createEntrySet() {
        return new ImmutableMapEntrySet(this, entries, size);
    }

    @Override
    public int size() {
        return size;
    }
}
