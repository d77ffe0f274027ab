// Stand-in for an unserved HTTP client's response: the request it answers.
package httpclient;

public final class HttpResponse {
    public final HttpRequest request;

    public HttpResponse(HttpRequest request) {
        this.request = request;
    }
}
