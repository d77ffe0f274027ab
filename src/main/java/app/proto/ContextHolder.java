/*
 * Exposes the Android Context an object holds.
 */
package app.proto;

import android.content.Context;

public interface ContextHolder {
    Context getContext();
}
