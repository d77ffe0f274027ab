/*
 * Supplies an Android Context on request.
 */
package app.proto;

import android.content.Context;

public interface ContextFactory {
    Context getContext();
}
