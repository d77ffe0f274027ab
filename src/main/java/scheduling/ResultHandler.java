/*
 * A ResultCallback that does nothing on success and logs each failure as a warning, naming the
 * request kind and the owner's class.
 */
package scheduling;

import android.util.Log;

import app.proto.ResultCallback;

public final class ResultHandler implements ResultCallback {
    public final Object owner;
    public final int kind;

    public ResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        // The owner must be non-null here, because its class name is read for the message.
        Log.w("ResultHandler", "Request " + kind + " from " + owner.getClass().getSimpleName() + " failed", error);
    }
}
