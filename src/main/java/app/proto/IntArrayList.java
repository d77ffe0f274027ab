package app.proto;

import java.util.ArrayList;
import java.util.Collection;

/** The list behind a repeated int field; {@link #EMPTY_LIST} is the shared read-only empty one. */
public final class IntArrayList extends ArrayList implements kn {
    public static final IntArrayList EMPTY_LIST = new IntArrayList(false);

    private final boolean mutable;

    private IntArrayList(boolean mutable) {
        this.mutable = mutable;
    }

    public IntArrayList(Collection elements) {
        super(elements);
        this.mutable = true;
    }

    @Override
    public int getInt(int index) {
        return (Integer) get(index);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }
}
