package app.proto;

import android.util.Log;

import java.util.Locale;

public final class LogUtil {
    public static final String TAG = "MDD";

    private LogUtil() {}

    public static void error(Throwable error, String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args), error);
    }
}
