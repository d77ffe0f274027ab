// Stand-in for an unserved HTTP library's media type: a content type text.
package http;

public final class MediaKind {
    public final String type;

    public MediaKind(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
