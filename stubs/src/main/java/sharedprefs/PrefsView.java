// Stand-in for a read view over SharedPreferences from an unserved library; only the members its callers use.
package sharedprefs;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PrefsView {
    public final SharedPreferences preferences;

    public PrefsView(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final Snapshot getAll() {
        return new Snapshot(new HashMap(preferences.getAll()));
    }

    public static final class Snapshot {
        public final Map values;

        public Snapshot(Map values) {
            this.values = values;
        }

        public final EntrySet entrySet() {
            return new EntrySet(values);
        }
    }

    public static final class EntrySet {
        public final Map values;

        public EntrySet(Map values) {
            this.values = values;
        }

        public final Iterator unmodifiableIterator() {
            return Collections.unmodifiableMap(values).entrySet().iterator();
        }
    }
}
