package app.proto;

import java.util.ArrayList;
import java.util.Collection;

/** The list behind a repeated field; {@link #EMPTY} is the shared read-only empty one. */
public final class EmptyList extends ArrayList implements ListField, mn {
    public static final EmptyList EMPTY = new EmptyList();
    public static final EmptyList EMPTY_LIST = EMPTY;

    public final boolean mutable;

    private EmptyList() {
        this.mutable = false;
    }

    public EmptyList(Collection elements) {
        super(elements);
        this.mutable = true;
    }

    @Override
    public final boolean isMutable() {
        return mutable;
    }

    @Override
    public final boolean a() {
        return mutable;
    }
}
