package app.proto;

import android.util.Log;

public final class Logger {
    public static final String TAG = "FileGroups";

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void errorFormat(String format, Object... args) {
        error(format, args);
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void log(String format, Object... args) {
        info(format, args);
    }
}
