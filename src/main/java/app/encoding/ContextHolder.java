package app.encoding;

import android.content.Context;

/** Holds the application context components ask for. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
