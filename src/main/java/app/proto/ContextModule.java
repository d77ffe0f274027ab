/*
 * Holds an Android Context and hands it out unchanged.
 */
package app.proto;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }
}
