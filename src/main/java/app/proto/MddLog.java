package app.proto;

import android.util.Log;

public final class MddLog {
    public static final String TAG = "MDD";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void errorFormat(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
