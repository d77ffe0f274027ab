/*
 * Forwards warnings and info lines to Logger, and writes errors that carry a throwable straight to
 * the Android log under Logger's tag.
 */
package app.proto;

import android.util.Log;

/** The download manager's log calls; they go through {@link Logger}. */
public final class LogUtil {
    public static final java.util.Random random = new java.util.Random();

    private LogUtil() {}

    public static void warn(String format, Object... args) {
        Logger.warn(format, args);
    }

    public static void log(String format, Object... args) {
        Logger.log(format, args);
    }

    public static void error(Throwable error, String format, Object... args) {
        // Calls Log.e directly because Logger has no method taking a throwable; the message is
        // still built by Logger.format.
        Log.e(Logger.TAG, Logger.format(format, args), error);
    }
}
