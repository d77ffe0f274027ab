/*
 * Mutable pair of a boolean flag and an Android Handler, both unset at first.
 */
package app.proto;

import android.os.Handler;

public final class FlagAndHandlerHolder {
    public boolean flag = false;
    public Handler handler = null;
}
