/*
 * Holds an Android Context and hands it back both from a and from zzb, for gs callers.
 */
package app.proto;

import android.content.Context;

public final class rz implements gs {
    public final Context context;

    public rz(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object zzb() {
        return context;
    }
}
