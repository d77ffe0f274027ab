package app.proto;

import android.util.Log;

import java.util.Locale;

public final class LogUtil {
    public static final String TAG = "MDD";

    public static final java.util.Random random = new java.util.Random();

    private LogUtil() {}

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }

    public static void log(String format, Object... args) {
        Log.i(TAG, String.format(Locale.US, format, args));
    }

    public static void error(Throwable error, String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args), error);
    }
}
