/*
 * Keys sit at even and values at odd indices of entries, so pair i occupies slots 2i and 2i+1;
 * buildInternal hands the array and this builder to ArrayBackedMap.create.
 */
package app.proto;

import java.util.Arrays;

/**
 * A builder for {@link ImmutableMap} instances that stores keys and values in one flat array.
 */
public final class MapBuilder {

  public Object[] entries;
  public int size;
  public DuplicateKey pendingError;

  public MapBuilder(int initialSize) {
    this.entries = new Object[initialSize + initialSize];
    this.size = 0;
  }

  /** Adds a key-value pair, growing the entry array when needed. */
  public final MapBuilder put(Object key, Object value) {
    // Needed slots are twice the new pair count; example: initialSize 1 gives length 2, so a
    // second put needs 4 and grows the array.
    int newLength = size + 1;
    newLength = newLength + newLength;
    if (newLength > entries.length) {
      entries = Arrays.copyOf(entries, SharedUtils.expandedCapacity(entries.length, newLength));
    }
    Util.checkEntry(key, value);
    entries[size * 2] = key;
    entries[size * 2 + 1] = value;
    size++;
    return this;
  }


  @Deprecated
  public final ImmutableMap build() {
    return buildInternal(true);
  }

  public final ImmutableMap buildOrThrow() {
    return buildInternal(true);
  }

  public final ImmutableMap buildInternal(boolean throwIfDuplicateKeys) {
    DuplicateKey pe = pendingError;
    if (pe != null) {
      throw pe.exception();
    }
    ArrayBackedMap result =
        ArrayBackedMap.create(
            size,
            entries,
            this);
    // Checked again because create receives this builder and may record a duplicate key in
    // pendingError.
    DuplicateKey pe2 = pendingError;
    if (pe2 != null) {
      throw pe2.exception();
    }
    return result;
  }
}
