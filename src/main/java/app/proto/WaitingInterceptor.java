/*
 * Interceptor that holds an HTTP call inside the chain until release is called, so another thread
 * can see it while it is in flight. On entry it records the client config and call options on the
 * PendingRequest and wakes any waiting threads. It then blocks on the shared lock until released,
 * proceeds, rewriting the request first when its body is a RewritingBody, and stores the response
 * and its URL. All hand-off goes through owner.lock, so release and the waiting code use the same
 * monitor.
 */
package app.proto;

import httpchain.ChainImpl;
import httpclient.HttpAddress;
import httpclient.HttpBody;
import httpclient.HttpRequest;
import httpclient.HttpResponse;
import httpclient.RequestInterceptor;

import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class WaitingInterceptor implements RequestInterceptor
{

    public final PendingRequest owner;
    /**
     * Read and written only under owner.lock, which makes a change visible to the waiting thread
     * without volatile.
     */
    public boolean released;

    public WaitingInterceptor(PendingRequest pendingRequest)
    {
        owner = pendingRequest;
    }

    @Override
    public final HttpResponse intercept(RequestInterceptor.CallChain chain)
    {
        try
        {
            ChainImpl chainImpl = (ChainImpl) chain;
            HttpRequest request = chainImpl.request;
            synchronized (owner.lock)
            {
                PendingRequest pending = owner;
                // Clears awaitingCall and publishes the config and options before notifyAll, so a
                // thread woken from waiting for the call sees them.
                pending.awaitingCall = false;
                pending.clientConfig = chainImpl.call.client.config;
                pending.callOptions = chainImpl.call.options;
                pending.lock.notifyAll();
                try
                {
                    // Hold the request until release() is called
                    while (!released)
                    {
                        // wait gives up the lock while parked. The loop checks released again
                        // after each wakeup, so a spurious wakeup does not let the call through.
                        owner.lock.wait();
                    }
                }
                catch (InterruptedException interruptedexception)
                {
                    // Restores the interrupt flag before turning the interruption into an
                    // InterruptedIOException.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
            }
            HttpBody body = request.body;
            // proceed runs outside the lock, so release and other users of the lock are not
            // blocked for the length of the call.
            HttpResponse response = chainImpl.proceed(body instanceof RewritingBody ? ((RewritingBody) body).rewrite(request) : request);
            synchronized (owner.lock)
            {
                PendingRequest pending = owner;
                pending.response = response;
                // Takes the URL from the response's request rather than from the request that was
                // sent.
                HttpAddress address = response.request.url;
                URL url;
                try
                {
                    url = new URL(address.fullUrl);
                }
                catch (MalformedURLException e)
                {
                    // A malformed URL surfaces as a RuntimeException that wraps it.
                    throw new RuntimeException(e);
                }
                PendingRequest.recordUrl(pending, url);
                return response;
            }
        }
        catch (Throwable thrown)
        {
            // Rethrows any throwable unchanged, including checked ones such as
            // InterruptedIOException, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * May be called before intercept runs. The flag is set under the lock, so a later intercept
     * passes straight through the wait loop.
     */
    public final void release()
    {
        synchronized (owner.lock)
        {
            released = true;
            owner.lock.notifyAll();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
