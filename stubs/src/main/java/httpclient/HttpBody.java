// Stand-in for an unserved HTTP client's request body: its content type and bytes.
package httpclient;

public class HttpBody {
    public final String contentType;
    public final byte[] content;

    public HttpBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}
