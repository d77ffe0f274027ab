// Stand-in for an unserved HTTP client's interceptor: sees each request and gives its response.
package httpclient;

import java.io.IOException;

public interface RequestInterceptor {
    HttpResponse intercept(CallChain chain) throws IOException;

    interface CallChain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
