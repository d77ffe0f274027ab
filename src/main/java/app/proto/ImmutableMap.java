/*
 * Base of read-only maps: subclasses supply createEntrySet, the entry set is built on first use
 * and cached, and every mutating method throws UnsupportedOperationException.
 */
package app.proto;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableMap extends AbstractMap implements Serializable {
    /**
     * Transient, so a deserialized map starts without it and rebuilds it on the next entrySet
     * call.
     */
    @CheckForNull private transient ImmutableSet entrySet;

    public abstract ImmutableSet createEntrySet();

    @Override
    public final Set entrySet() {
        // The field is read once into a local, so the set returned is the one checked or just
        // created.
        ImmutableSet set = entrySet;
        if (set == null) {
            set = createEntrySet();
            entrySet = set;
        }
        return set;
    }

    @Deprecated
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final Object remove(@CheckForNull Object key) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
