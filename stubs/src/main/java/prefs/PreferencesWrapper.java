// Stand-in for a shared-preferences wrapper of an unserved library; only the members its callers use.
package prefs;

import android.content.SharedPreferences;

import sharedprefs.PrefsView;

public final class PreferencesWrapper extends PrefsView {

    public PreferencesWrapper(SharedPreferences preferences) {
        super(preferences);
    }

    public final Snapshot getAllEntries() {
        return getAll();
    }
}
