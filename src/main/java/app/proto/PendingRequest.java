/*
 * Shared state of one outgoing request, guarded by lock.
 */
package app.proto;

import httpclient.HttpResponse;

import java.net.URL;

public final class PendingRequest {
    public final Object lock = new Object();
    public boolean awaitingCall = true;
    public Object clientConfig;
    public Object callOptions;
    public HttpResponse response;
    public URL url;

    /**
     * Stores the URL under the lock, then wakes every thread waiting on that lock so it can read
     * the URL.
     */
    public static void recordUrl(PendingRequest request, URL url) {
        synchronized (request.lock) {
            request.url = url;
            request.lock.notifyAll();
        }
    }
}
