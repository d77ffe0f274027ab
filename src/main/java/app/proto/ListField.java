package app.proto;

import java.util.List;

/** A repeated message field: shared and read-only until a writer asks for a mutable copy. */
public interface ListField extends List {
    boolean isMutable();
}
