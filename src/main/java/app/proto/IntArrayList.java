package app.proto;

import java.util.ArrayList;

/** The list behind a repeated int field; {@link #EMPTY_LIST} is the shared read-only empty one. */
public final class IntArrayList extends ArrayList implements kn {
    public static final IntArrayList EMPTY_LIST = new IntArrayList();

    private IntArrayList() {
    }

    @Override
    public int getInt(int index) {
        return (Integer) get(index);
    }

    @Override
    public boolean isMutable() {
        return false;
    }
}
