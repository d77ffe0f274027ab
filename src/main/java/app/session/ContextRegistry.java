/*
 * Pairs an Android Context with a ContextFactory; the constructor only stores both, unchecked.
 */
package app.session;

import android.content.Context;

public final class ContextRegistry {
    public final Context context;
    public final ContextFactory factory;

    public ContextRegistry(Context context, ContextFactory factory) {
        this.context = context;
        this.factory = factory;
    }
}
