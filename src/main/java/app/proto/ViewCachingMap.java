/*
 * Map base that builds its entry-set view with createEntrySet on the first entrySet call. Later
 * calls return that same cached set.
 */
package app.proto;

import java.util.AbstractMap;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ViewCachingMap extends AbstractMap {
    @CheckForNull private transient Set entrySet;

    public abstract Set createEntrySet();

    @Override
    public Set entrySet() {
        // Reads the field once into a local, so the null check and the returned value use the same
        // reference.
        Set set = entrySet;
        if (set == null) {
            set = createEntrySet();
            entrySet = set;
        }
        return set;
    }
}
