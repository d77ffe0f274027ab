// Stand-in for an unserved HTTP client: its configuration, timeouts and redirect rule.
package httpclient;

public final class HttpClient {
    public final Object config;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;

    public HttpClient(Object config, int connectTimeout, int readTimeout, boolean followRedirects) {
        this.config = config;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.followRedirects = followRedirects;
    }
}
