package app.proto;

import java.util.Iterator;

/** The pieces of a sequence cut by a splitter, through a {@link SplitterIterable}. */
public final class c3_2 implements Iterable {
    public final SplitterIterable pieces;

    public c3_2(Splitter2 splitter, CharSequence sequence) {
        this.pieces = new SplitterIterable(splitter, sequence);
    }

    @Override
    public Iterator iterator() {
        return pieces.iterator();
    }

    @Override
    public String toString() {
        return pieces.toString();
    }
}
