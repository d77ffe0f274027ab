// Stand-in for an unserved HTTP client's url: the full address text.
package httpclient;

public final class HttpAddress {
    public final String fullUrl;

    public HttpAddress(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    @Override
    public String toString() {
        return fullUrl;
    }
}
