// Stand-in for an unserved HTTP client's response: the request it answers and its status code.
package httpclient;

public final class HttpResponse {
    public final HttpRequest request;
    public final int code;

    public HttpResponse(HttpRequest request, int code) {
        this.request = request;
        this.code = code;
    }
}
