/*
 * Read-only list iterator over positions 0 to size that reads elements from the list held by its
 * SizedIterator subclass. next and previous move one shared cursor, the index methods report it,
 * and add and set always throw UnsupportedOperationException.
 */
package app.proto;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class BoundedListIterator extends ByteIterator
    implements ListIterator
{

    public int cursor;
    public final int size;

    public BoundedListIterator(int i, int j)
    {
        super(0);
        // The start position j is checked against size i before either is stored.
        Preconditions.checkPositionIndex(j, i, "index");
        size = i;
        cursor = j;
    }

    @Override
    public final void add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        } else
        {
            int i = cursor;
            cursor = i + 1;
            // Reaches the backing list by casting this to SizedIterator, so every concrete
            // subclass must be one. The cursor moves before the read, so after next() nextIndex()
            // is one past the element returned.
            return ((SizedIterator) this).list.get(i);
        }
    }

    @Override
    public final byte nextByte()
    {
        // Unboxes the element as a Number, so a non-numeric element fails with ClassCastException.
        return ((Number) next()).byteValue();
    }

    @Override
    public final Object previous()
    {
        if (!hasPrevious())
        {
            throw new NoSuchElementException();
        } else
        {
            // The cursor steps back before the read, so next() then previous() return the same
            // element. For example, from cursor 3, next returns index 3 and leaves 4, and previous
            // returns index 3 again.
            int i = cursor - 1;
            cursor = i;
            return ((SizedIterator) this).list.get(i);
        }
    }

    @Override
    public final void set(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext()
    {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious()
    {
        return cursor > 0;
    }

    @Override
    public final int nextIndex()
    {
        return cursor;
    }

    @Override
    public final int previousIndex()
    {
        return cursor - 1;
    }
}
