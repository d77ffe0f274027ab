// Stand-in for an unserved HTTP library's request body: its length and content type.
package http;

public abstract class StreamBody {
    public abstract long contentLength();

    public abstract MediaKind contentType();
}
