/*
 * Records when a request starts and stops, and the RPC errors seen along the way.
 */
package app.encoding;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class RequestMetrics {
    public final List<RpcError> errorLog = new ArrayList<>();
    public long startMillis;
    public long stopMillis;

    public void start() {
        // elapsedRealtime counts milliseconds since boot and is not moved by wall-clock changes,
        // so stopMillis - startMillis is the duration once start and then stop have run.
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        stopMillis = SystemClock.elapsedRealtime();
    }

    public void recordError(RpcError error) {
        errorLog.add(error);
    }
}
