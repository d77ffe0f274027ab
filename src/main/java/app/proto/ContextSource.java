/*
 * Getter whose get returns an Android Context. The default getContext calls get, so implementers
 * only supply get.
 */
package app.proto;

import android.content.Context;

public interface ContextSource extends Getter {
    @Override
    Context get();

    default Context getContext() {
        return get();
    }
}
