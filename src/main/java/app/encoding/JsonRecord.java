/*
 * A JSON object whose members keep insertion order; put replaces a repeated name in place, and
 * getAsRecord returns the record itself.
 */
package app.encoding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonRecord extends JsonValue {
    public final Map<String, JsonValue> members = new LinkedHashMap<>();

    /**
     * Returns Java null for an absent name.
     */
    public JsonValue get(String name) {
        return members.get(name);
    }

    public void put(String name, JsonValue value) {
        members.put(name, value);
    }

    @Override
    public JsonRecord getAsRecord() {
        return this;
    }

    @Override
    public String toString() {
        return members.toString();
    }
}
