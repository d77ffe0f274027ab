/*
 * The single JSON null value: every JsonNullValue equals every other, hashes the same and prints
 * as null.
 */
package app.encoding;

public final class JsonNullValue extends JsonValue {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    private JsonNullValue() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonNullValue;
    }

    @Override
    public int hashCode() {
        return JsonNullValue.class.hashCode();
    }

    @Override
    public String toString() {
        return "null";
    }
}
