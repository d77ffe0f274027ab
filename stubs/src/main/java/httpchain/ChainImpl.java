// Stand-in for an unserved HTTP client's interceptor chain: hands the request to each interceptor in turn.
package httpchain;

import httpclient.HttpCall;
import httpclient.HttpRequest;
import httpclient.HttpResponse;
import httpclient.RequestInterceptor;

import java.io.IOException;
import java.util.List;

public final class ChainImpl implements RequestInterceptor.CallChain {
    public final List<RequestInterceptor> interceptors;
    public final int index;
    public final HttpRequest request;
    public final HttpCall call;

    public ChainImpl(List<RequestInterceptor> interceptors, int index, HttpRequest request, HttpCall call) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
    }

    @Override
    public HttpRequest request() {
        return request;
    }

    @Override
    public HttpResponse proceed(HttpRequest request) throws IOException {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("No interceptor left to answer " + request.url);
        }
        return interceptors.get(index).intercept(new ChainImpl(interceptors, index + 1, request, call));
    }
}
