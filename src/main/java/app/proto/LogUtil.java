package app.proto;

import android.util.Log;

public final class LogUtil {
    public static final java.util.Random random = new java.util.Random();

    private LogUtil() {}

    public static void warn(String format, Object... args) {
        Log.w(MddLog.TAG, Logger.format(format, args));
    }

    public static void log(String format, Object... args) {
        Log.i(MddLog.TAG, Logger.format(format, args));
    }

    public static void error(Throwable error, String format, Object... args) {
        Log.e(MddLog.TAG, Logger.format(format, args), error);
    }
}
