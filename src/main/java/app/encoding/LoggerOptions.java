/*
 * Pairs a logger spec with the app's package name. The name is read from the Context once, at
 * construction, and the Context itself is not kept.
 */
package app.encoding;

import android.content.Context;

public final class LoggerOptions {
    public final String packageName;
    public final LoggerSpec spec;

    public LoggerOptions(Context context, LoggerSpec spec) {
        this.packageName = context.getPackageName();
        this.spec = spec;
    }
}
