/*
 * A map of named fields that keeps their insertion order.
 */
package app.encoding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventPayload {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
