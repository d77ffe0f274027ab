/*
 * Logs an error with its throwable under Logger's tag, formatted by Logger.format.
 */
package app.proto;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void error(Throwable cause, String format, Object... args) {
        Log.e(Logger.TAG, Logger.format(format, args), cause);
    }
}
