// Stand-in for an unserved HTTP client's request: its url and body.
package httpclient;

public final class HttpRequest {
    public final HttpAddress url;
    public final HttpBody body;

    public HttpRequest(HttpAddress url, HttpBody body) {
        this.url = url;
        this.body = body;
    }
}
