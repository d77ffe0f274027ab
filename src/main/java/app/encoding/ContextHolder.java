package app.encoding;

import android.content.Context;

/** Holds the application context components ask for. */
public class ContextHolder implements app.proto.ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
