/*
 * Presents one key's values in a multimap as a List, forwarding each call to the delegate list
 * while keeping the multimap's total size in step. Every overridden method except addAll(int,
 * Collection) first calls refreshIfEmpty. An insert into an empty delegate is followed by
 * createCollection, and a removal is followed by removeIfEmpty. Sub-lists and list iterators are
 * wrapped so they stay tied to the same multimap and key.
 */
package app.proto;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public class ListWrapper extends WrappedCollection implements List {

    public ListWrapper(MultimapBase multimap, Object key, List delegate, @CheckForNull WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }

    private List list() {
        return (List) delegate;
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        // An empty collection returns false at once, so neither the total size nor
        // createCollection is touched.
        if (elements.isEmpty()) {
            return false;
        }
        // The size is taken before the insert so the total moves by the real growth: 2 elements
        // before and 5 after adds 3.
        int oldSize = size();
        boolean changed = list().addAll(index, elements);
        if (changed) {
            MultimapBase.addToTotalSize(multimap, delegate.size() - oldSize);
            // createCollection runs only when the delegate started empty, and only after the
            // insert has given it elements.
            if (oldSize == 0) {
                createCollection();
            }
        }
        return changed;
    }

    @Override
    public Object get(int index) {
        refreshIfEmpty();
        return list().get(index);
    }

    @Override
    public Object set(int index, Object element) {
        refreshIfEmpty();
        return list().set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        refreshIfEmpty();
        // Emptiness must be read before inserting, because afterwards the delegate is never empty.
        boolean wasEmpty = delegate.isEmpty();
        list().add(index, element);
        // Adds exactly one to the total; an out-of-range index throws inside add first, so the
        // count is not bumped.
        MultimapBase.incrementTotalSize(multimap);
        if (wasEmpty) {
            createCollection();
        }
    }

    @Override
    public Object remove(int index) {
        refreshIfEmpty();
        Object removed = list().remove(index);
        // The decrement comes after the removal, which throws on a bad index, and removeIfEmpty
        // runs last so it sees the shrunk delegate.
        MultimapBase.decrementTotalSize(multimap);
        removeIfEmpty();
        return removed;
    }

    @Override
    public int indexOf(@CheckForNull Object element) {
        refreshIfEmpty();
        return list().indexOf(element);
    }

    @Override
    public int lastIndexOf(@CheckForNull Object element) {
        refreshIfEmpty();
        return list().lastIndexOf(element);
    }

    @Override
    public ListIterator listIterator() {
        refreshIfEmpty();
        return new ListIteratorView(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new ListIteratorView(this, index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List sub = list().subList(fromIndex, toIndex);
        // Sub-lists point at the outermost wrapper: this one when it has no ancestor, otherwise
        // that ancestor.
        WrappedCollection root = ancestor == null ? this : ancestor;
        // A RandomAccess sub-list is wrapped as RandomAccessList, any other as WrappedList.
        return sub instanceof RandomAccess
                ? new RandomAccessList(multimap, key, sub, root)
                : new WrappedList(multimap, key, sub, root);
    }
}
