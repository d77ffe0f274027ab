/*
 * An iterator that yields its single element once and then reports exhaustion.
 */
package app.proto;

import java.util.NoSuchElementException;

public final class SingletonIterator extends ByteIterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        super(0);
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // Marking it done before returning means a second next call throws.
        done = true;
        return element;
    }

    @Override
    public byte nextByte() {
        // Works only when the element is a Number; any other element makes the cast throw.
        return ((Number) next()).byteValue();
    }
}
