/*
 * A live view of the values stored under one key of a multimap, backed by a delegate collection
 * kept in multimap.map. Views can nest through an ancestor; a nested view hands map bookkeeping to
 * the root and checks that the root still holds the delegate it captured. Each read first calls
 * refreshIfEmpty. Adds and removes keep the multimap's total size in step, put the delegate into
 * the map on its first element and drop the key once it is empty.
 */
package app.proto;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public class WrappedCollection extends AbstractCollection {
    public final MultimapBase multimap;
    public final Object key;
    /**
     * Not final, because an empty root view may swap in the map's current collection.
     */
    public Collection delegate;
    @CheckForNull public final WrappedCollection ancestor;
    @CheckForNull public final Collection ancestorDelegate;

    public WrappedCollection(MultimapBase multimap, Object key, Collection delegate,
            @CheckForNull WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        // Snapshot taken at construction; refreshIfEmpty compares the ancestor's delegate against
        // it.
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                // The ancestor's delegate is no longer the one captured when this view was built.
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection current = (Collection) multimap.map.get(key);
            // With no map entry the old empty delegate stays, and a later add puts it back through
            // createCollection.
            if (current != null) {
                delegate = current;
            }
        }
    }

    /**
     * Drops the key once its collection is empty, so removals leave no empty collection in the
     * map.
     */
    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    /**
     * Called on the first add, so the new element becomes reachable through the map.
     */
    public final void createCollection() {
        if (ancestor != null) {
            ancestor.createCollection();
        } else {
            multimap.map.put(key, delegate);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        return new IteratorWrapper(this);
    }

    @Override
    public boolean contains(@CheckForNull Object element) {
        refreshIfEmpty();
        return delegate.contains(element);
    }

    @Override
    public boolean add(Object element) {
        refreshIfEmpty();
        // Recorded before adding; afterwards the first-element case could no longer be told apart.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(element);
        if (changed) {
            // Counts change only when the delegate reports a change, so a duplicate a set rejects
            // leaves totals alone.
            MultimapBase.incrementTotalSize(multimap);
            if (wasEmpty) {
                createCollection();
            }
        }
        return changed;
    }

    @Override
    public boolean remove(@CheckForNull Object element) {
        refreshIfEmpty();
        boolean changed = delegate.remove(element);
        if (changed) {
            MultimapBase.decrementTotalSize(multimap);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public void clear() {
        // size() also refreshes the delegate, so the current collection is the one cleared. An
        // already empty view returns early.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        // Uses the count taken before clearing; reading size afterwards would give zero.
        MultimapBase.subtractFromTotalSize(multimap, oldSize);
        removeIfEmpty();
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
        // An identity match returns early, without a refresh.
        if (object == this) {
            return true;
        }
        refreshIfEmpty();
        // Equality and hashing follow the delegate, so the view equals a plain collection of the
        // same kind with the same elements.
        return delegate.equals(object);
    }

    @Override
    public int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
