// Stand-in for the cancellation source of an unserved task library; only the members its callers use.
package cancellation;

import tasks.CancelToken;

public final class CancelSource {
    public final CancelToken token = new CancelToken();

    public void cancel() {
        token.cancel();
    }
}
