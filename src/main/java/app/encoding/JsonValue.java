package app.encoding;

/**
 * Any parsed JSON value: a list, a record, a primitive or null.
 */
public abstract class JsonValue {

    public JsonRecord getAsRecord() {
        throw new IllegalStateException("Not a JSON record: " + this);
    }

    public String asText() {
        throw new IllegalStateException("Not a JSON primitive: " + this);
    }
}
