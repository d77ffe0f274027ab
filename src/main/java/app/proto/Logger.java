/*
 * Static helpers that all write to the Android log under the single tag TAG, formatting the
 * message first.
 */
package app.proto;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public static final String TAG = "FileGroups";

    private Logger() {
    }

    static String format(String format, Object... args) {
        // With no arguments the string is returned as is, so a message with a "%" never reaches
        // String.format; with arguments, the US locale keeps 1.5 from printing as 1,5.
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public static void log(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        // A debug line is formatted and written only when the tag is loggable at DEBUG level.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, format(format, args));
        }
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void errorFormat(String format, Object... args) {
        error(format, args);
    }
}
