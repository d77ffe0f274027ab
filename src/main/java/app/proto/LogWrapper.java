/*
 * Logs errors under a tag made by putting the fixed prefix before the caller's tag.
 */
package app.proto;

import android.util.Log;

public final class LogWrapper {
    public final String prefix;

    public LogWrapper(String prefix) {
        this.prefix = prefix;
    }

    public void error(String tag, String message) {
        Log.e(prefix + tag, message);
    }
}
