// Stand-in for a shared-preferences wrapper of an unserved library; only the members its callers use.
package prefs;

import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferencesWrapper {
    public final Object preferences;

    public PreferencesWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final Entries getAllEntries() {
        return new Entries(((SharedPreferences) preferences).getAll());
    }

    public static final class Entries extends AbstractMap {
        private final EntrySet entries;

        Entries(Map values) {
            this.entries = new EntrySet(new ArrayList(values.entrySet()));
        }

        @Override
        public EntrySet entrySet() {
            return entries;
        }
    }

    public static final class EntrySet extends AbstractSet {
        private final List entries;

        EntrySet(List entries) {
            this.entries = entries;
        }

        public Iterator unmodifiableIterator() {
            return Collections.unmodifiableList(entries).iterator();
        }

        @Override
        public Iterator iterator() {
            return unmodifiableIterator();
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
