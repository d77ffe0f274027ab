package app.proto;

import java.util.Collection;
import java.util.Map;

/** Makes the value collections of a multimap kept in the given backing map. */
public abstract class CollectionFactory {
    public final Map backingMap;

    public CollectionFactory(Map backingMap) {
        this.backingMap = backingMap;
    }

    public abstract Collection create();
}
