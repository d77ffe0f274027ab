// Stand-in for the request headers of an unserved HTTP client: an ordered name-to-value map built once.
package app.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestHeaders {
    public final Map<String, String> headers;

    public RequestHeaders(Builder builder) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
    }

    public static final class Builder {
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
