/*
 * Turns any payload into UTF-8 JSON bytes through JSONObject.wrap.
 */
package app.encoding;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import transform.PayloadTransformer;

public final class JsonEventTransforms {
    public static final PayloadTransformer TRANSFORMER = JsonEventTransforms::toJsonBytes;

    private JsonEventTransforms() {}

    public static byte[] toJsonBytes(Object payload) {
        Object wrapped = JSONObject.wrap(payload);
        // A null from wrap gives the text null, and a string is quoted, so hi becomes "hi". Any
        // other value uses its own toString.
        String json = wrapped == null ? "null" : wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
