/*
 * A shared adapter that reads one JSON value of any kind from a token reader, recursing into
 * arrays and objects to build a JsonValue tree.
 */
package app.encoding;

import app.proto.JsonPrimitive;
import app.proto.LazilyParsedNumber;
import app.proto.ValueAdapter;

public final class JsonAdapters {
    public static final ValueAdapter VALUE_ADAPTER = new JsonAdapter() {
        @Override
        public JsonValue read(app.proto.JsonTokenReader reader) {
            // The peek code picks the branch: 1 begins an array, 3 an object, 6 a string, 7 a
            // number, 8 a boolean and 9 a null. Any other code throws.
            switch (reader.peek()) {
                case 1: {
                    ObjectList array = new ObjectList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by a recursive call, so nesting depth is bounded by
                        // the thread's stack.
                        array.list.add(read(reader));
                    }
                    reader.endArray();
                    return array;
                }
                case 3: {
                    JsonRecord record = new JsonRecord();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        // A repeated name replaces the earlier value but keeps its first position,
                        // as LinkedHashMap does.
                        record.put(name, read(reader));
                    }
                    reader.endObject();
                    return record;
                }
                case 6:
                    return new JsonPrimitive(reader.nextString());
                case 7:
                    // Numbers are read as text and wrapped in a LazilyParsedNumber, not converted
                    // here.
                    return new JsonPrimitive(new LazilyParsedNumber(reader.nextString()));
                case 8:
                    return new JsonPrimitive(reader.nextBoolean());
                case 9:
                    reader.nextNull();
                    // JSON null becomes the shared JsonNullValue instance, not Java null.
                    return JsonNullValue.INSTANCE;
                default:
                    throw new IllegalArgumentException("Unexpected token" + reader.locationString());
            }
        }
    };

    private JsonAdapters() {
    }
}
