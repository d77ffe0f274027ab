// Stand-in for an unserved HTTP client's call: the client it runs on and its per-call options.
package httpclient;

public final class HttpCall {
    public final HttpClient client;
    public final Object options;

    public HttpCall(HttpClient client, Object options) {
        this.client = client;
        this.options = options;
    }
}
