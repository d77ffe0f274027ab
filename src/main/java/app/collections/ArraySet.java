/*
 * Implements a Set in two parallel arrays: hash codes ordered for BinarySearch.binarySearch, and
 * elements at matching indices. Lookups run a binary search over the hashes, then a linear scan
 * over neighbours with the same hash. Insertion and removal shift the tail with System.arraycopy;
 * capacity grows to 4, then 8, then by half again, and shrinks when mostly empty. Arrays of
 * exactly 4 or 8 slots go back to static pools shared by all instances under the class lock, and
 * allocate takes from those pools before creating new arrays. Iteration goes through a lazily
 * created ArraySetCollectionView.
 */
package app.collections;

import app.search.BinarySearch;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
    /**
     * Shared zero-length arrays for an empty set. This class never writes into them, because add
     * on an empty set allocates first, and recycle ignores them since their length is neither 4
     * nor 8.
     */
    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Heads of two singly linked pools of spare arrays, for capacities 8 and 4. Slot 0 of each
     * pooled array points to the next one and slot 1 holds its hash array. The counts cap each
     * pool at 10 and change only while the ArraySet class lock is held.
     */
    public static Object[] largePool;
    public static int largePoolSize;
    public static Object[] smallPool;
    public static int smallPoolSize;

    /**
     * Only the first size entries are meaningful; slots past size may hold stale hashes.
     */
    public int[] hashes;
    public Object[] array;
    public int size;

    /**
     * Created on the first call to iterator and reused afterwards.
     */
    public MapCollections<E, E> mapCollections;

    public ArraySet() {
        this(0);
    }

    public ArraySet(int initialCapacity) {
        if (initialCapacity == 0) {
            this.hashes = EMPTY_HASHES;
            this.array = EMPTY_ARRAY;
        } else {
            this.allocate(initialCapacity);
        }

        this.size = 0;
    }

    /**
     * Pushes a released pair of arrays onto the pool matching hashArray's length; other lengths,
     * or a full pool, leave them to the garbage collector. Slots from size-1 down to 2 are cleared
     * so pooled arrays keep no elements alive, while slots 0 and 1 are overwritten with the link
     * and the hash array. Callers must not use the arrays afterwards.
     */
    public static void recycle(int[] hashArray, Object[] objectArray, int size) {
        if (hashArray.length == 8) {
            synchronized (ArraySet.class) {
                if (largePoolSize < 10) {
                    objectArray[0] = largePool;
                    objectArray[1] = hashArray;

                    for (int i = size - 1; i >= 2; --i) {
                        objectArray[i] = null;
                    }

                    largePool = objectArray;
                    ++largePoolSize;
                }
            }
        } else if (hashArray.length == 4) {
            synchronized (ArraySet.class) {
                if (smallPoolSize < 10) {
                    objectArray[0] = smallPool;
                    objectArray[1] = hashArray;

                    for (int i = size - 1; i >= 2; --i) {
                        objectArray[i] = null;
                    }

                    smallPool = objectArray;
                    ++smallPoolSize;
                }
            }
        }
    }

    @Override
    public Iterator<E> iterator() {
        // The view and its KeySet are each built on first use and then cached.
        if (this.mapCollections == null) {
            this.mapCollections = (MapCollections<E, E>) new ArraySetCollectionView(this);
        }

        MapCollections<E, E> collections = this.mapCollections;
        if (collections.mKeySet == null) {
            collections.mKeySet = collections.new KeySet();
        }
        return collections.mKeySet.iterator();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Grows once to the current size plus the incoming count before adding. A collection of 5
        // added to a set of 3 allocates 8 slots, possibly from the pool, and duplicates leave the
        // spare room unused. changed is true if at least one element was new.
        int oldSize = this.size;
        int totalSize = collection.size() + oldSize;

        if (this.hashes.length < totalSize) {
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.array;
            this.allocate(totalSize);
            if (this.size > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, this.size);
                System.arraycopy(oldArray, 0, this.array, 0, this.size);
            }
            recycle(oldHashes, oldArray, this.size);
        }

        boolean changed = false;
        for (E element : collection) {
            changed |= this.add(element);
        }
        return changed;
    }

    @Override
    public boolean add(E element) {
        int hash;
        int index;
        // null is stored with hash 0 and found by identity through indexOfNull, so it can coexist
        // with non-null elements whose hashCode is 0.
        if (element == null) {
            hash = 0;
            index = this.indexOfNull();
        } else {
            hash = element.hashCode();
            index = this.indexOfObject(element, hash);
        }

        if (index >= 0) {
            return false;  // Already exists
        } else {
            // A negative index encodes the insertion point as its bitwise complement, so -4 means
            // insert at 3.
            index = ~index;  // Get insertion position

            // Handle array overflow
            if (this.size >= this.hashes.length) {
                // Capacity steps: below 4 elements grow to 4, 4 to 7 grow to 8, and from 8 grow by
                // half, so 8 becomes 12 and 12 becomes 18.
                int newSize = 4;
                if (this.size >= 8) {
                    newSize = this.size + (this.size >> 1);  // ~1.5x growth
                } else if (this.size >= 4) {
                    newSize = 8;
                }

                int[] oldHashes = this.hashes;
                Object[] oldArray = this.array;
                this.allocate(newSize);
                // The whole old arrays are copied; the size check above guarantees they are full.
                if (this.hashes.length > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, oldHashes.length);
                    System.arraycopy(oldArray, 0, this.array, 0, oldArray.length);
                }
                // The old arrays go to the pool only after their contents are copied, since
                // recycle overwrites slots 0 and 1.
                recycle(oldHashes, oldArray, this.size);
            }

            // Shift elements if needed
            if (index < this.size) {
                // Shifting the tail right by one keeps the hashes in search order.
                System.arraycopy(this.hashes, index, this.hashes, index + 1, this.size - index);
                System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
            }

            this.hashes[index] = hash;
            this.array[index] = element;
            ++this.size;
            return true;
        }
    }

    @Override
    public void clear() {
        // An empty set already points at the shared empty arrays, so nothing is released.
        if (this.size != 0) {
            recycle(this.hashes, this.array, this.size);
            this.hashes = EMPTY_HASHES;
            this.array = EMPTY_ARRAY;
            this.size = 0;
        }
    }

    @Override
    public boolean contains(Object element) {
        return this.indexOf(element) >= 0;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        for (Object o : collection) {
            if (!this.contains(o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes the head of the pool when size is exactly 4 or 8 and that pool is non-empty, unlinking
     * it and nulling its link and hash slots; any other size, or an empty pool, gets fresh arrays.
     * It replaces hashes and array without copying, so callers must keep references to the old
     * ones first.
     */
    public final void allocate(int size) {
        if (size == 8) {
            synchronized (ArraySet.class) {
                if (largePool != null) {
                    this.array = largePool;
                    largePool = (Object[]) this.array[0];

                    this.hashes = (int[]) this.array[1];
                    this.array[1] = null;
                    this.array[0] = null;

                    --largePoolSize;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArraySet.class) {
                if (ArraySet.smallPool != null) {
                    this.array = ArraySet.smallPool;
                    ArraySet.smallPool = (Object[]) this.array[0];

                    this.hashes = (int[]) this.array[1];
                    this.array[1] = null;
                    this.array[0] = null;

                    --ArraySet.smallPoolSize;
                    return;
                }
            }
        }

        this.hashes = new int[size];
        this.array = new Object[size];
    }

    @Override
    public boolean equals(Object object) {
        // Equal to any Set of the same size that contains every element here, as the Set contract
        // requires. A NullPointerException or ClassCastException from the other set's contains
        // counts as not equal.
        if (this == object) {
            return true;
        } else if (object instanceof Set) {
            Set<?> other = (Set<?>) object;

            if (this.size != other.size()) {
                return false;
            } else {
                int i = 0;

                try {
                    for (i = 0; i < this.size; ++i) {
                        if (!other.contains(this.array[i])) {
                            return false;
                        }
                    }
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sum of the stored hashes with null counted as 0, which equals the sum of element hash
        // codes that Set.hashCode specifies.
        int[] hashes = this.hashes;
        int result = 0;

        for (int i = 0; i < this.size; ++i) {
            result += hashes[i];
        }

        return result;
    }

    public int indexOf(Object key) {
        return key == null ? this.indexOfNull() : this.indexOfObject(key, key.hashCode());
    }

    @Override
    public boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * Returns the index of an element equal to key, or a negative value whose complement is where
     * key should go. When the hash is present but no element is equal, the scan covers the run of
     * equal hashes in both directions, and the insertion point is just past the run. For hashes
     * [3, 5, 5, 9] and an unequal key with hash 5, end reaches 3 and ~3 is returned.
     */
    public final int indexOfObject(Object key, int hash) {
        int size = this.size;
        if (size == 0) {
            return -1;
        } else {
            int index = BinarySearch.binarySearch(this.hashes, size, hash);
            if (index < 0) {
                return index;
            } else if (key.equals(this.array[index])) {
                return index;
            } else {
                int end;
                for (end = index + 1; end < size && this.hashes[end] == hash; ++end) {
                    if (key.equals(this.array[end])) {
                        return end;
                    }
                }

                for (int i = index - 1; i >= 0 && this.hashes[i] == hash; --i) {
                    if (key.equals(this.array[i])) {
                        return i;
                    }
                }

                return ~end;
            }
        }
    }

    /**
     * Same search as indexOfObject with hash 0, but it matches by identity with null instead of by
     * equals.
     */
    public final int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        } else {
            int index = BinarySearch.binarySearch(this.hashes, size, 0);
            if (index < 0) {
                return index;
            } else if (this.array[index] == null) {
                return index;
            } else {
                int end;
                for (end = index + 1; end < size && this.hashes[end] == 0; ++end) {
                    if (this.array[end] == null) {
                        return end;
                    }
                }

                for (--index; index >= 0 && this.hashes[index] == 0; --index) {
                    if (this.array[index] == null) {
                        return index;
                    }
                }

                return ~end;
            }
        }
    }

    /**
     * Removing the last element releases the arrays and switches to the shared empty ones.
     * Otherwise, when capacity is above 8 and fewer than a third of the slots are used, the
     * elements move into smaller arrays: capacity 30 with 9 elements shrinks to 13, and the old
     * arrays are not recycled. In every other case the tail shifts left in place and the freed
     * slot is nulled so the removed element is not retained.
     */
    public E removeAt(int index) {
        Object oldValue = this.array[index];
        if (this.size <= 1) {
            recycle(this.hashes, this.array, this.size);
            this.hashes = EMPTY_HASHES;
            this.array = EMPTY_ARRAY;
            this.size = 0;
        } else {
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.array;

            if (oldHashes.length > 8 && this.size < this.hashes.length / 3) {
                int newSize = this.size > 8 ? this.size + (this.size >> 1) : 8;
                this.allocate(newSize);
                // size is decremented before copying, so size - index counts the elements after
                // the removed one.
                --this.size;
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                    System.arraycopy(oldArray, 0, this.array, 0, index);
                }

                if (index < this.size) {
                    System.arraycopy(oldHashes, index + 1, this.hashes, index, this.size - index);
                    System.arraycopy(oldArray, index + 1, this.array, index, this.size - index);
                }
            } else {
                --this.size;
                if (index < this.size) {
                    System.arraycopy(oldHashes, index + 1, oldHashes, index, this.size - index);
                    System.arraycopy(oldArray, index + 1, oldArray, index, this.size - index);
                }

                this.array[this.size] = null;
            }
        }

        return (E) oldValue;
    }

    @Override
    public boolean remove(Object object) {
        int index = this.indexOf(object);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean changed = false;
        for (Object object : collection) {
            changed |= this.remove(object);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = false;
        // Walks from the end, so removeAt shifting later elements left never skips one still to be
        // checked.
        for (int i = this.size - 1; i >= 0; --i) {
            if (!collection.contains(this.array[i])) {
                this.removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[this.size];
        System.arraycopy(this.array, 0, result, 0, this.size);
        return result;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // A too-small array is replaced by a new one of the same component type; a larger one gets
        // null right after the last element, as Collection.toArray specifies.
        if (array.length < this.size) {
            @SuppressWarnings("unchecked")
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), this.size);
            array = newArray;
        }

        System.arraycopy(this.array, 0, array, 0, this.size);
        if (array.length > this.size) {
            array[this.size] = null;
        }

        return array;
    }

    @Override
    public String toString() {
        if (this.isEmpty()) {
            return "{}";
        } else {
            // The capacity is only an initial sizing guess for the builder.
            StringBuilder buffer = new StringBuilder(this.size * 14);
            buffer.append('{');

            for (int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                Object value = this.array[i];
                // A set containing itself prints a placeholder instead of recursing into its own
                // toString.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Set)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }
}
