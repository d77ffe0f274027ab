package app.encoding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public final class CommonUtils {
    private CommonUtils() {}

    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static JsonValue parseJson(String text) {
        try {
            return convert(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonParseError((Throwable) e);
        }
    }

    private static JsonValue convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonRecord record = new JsonRecord();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                record.put(key, convert(object.get(key)));
            }
            return record;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ObjectList list = new ObjectList();
            for (int i = 0; i < array.length(); i++) {
                list.list.add(convert(array.get(i)));
            }
            return list;
        }
        return new Text(value == JSONObject.NULL ? null : String.valueOf(value));
    }

    public static final class Text extends JsonValue {
        public final String value;

        public Text(String value) {
            this.value = value;
        }

        @Override
        public String asText() {
            if (value == null) {
                throw new IllegalStateException("JSON null has no text");
            }
            return value;
        }

        @Override
        public String toString() {
            return value == null ? "null" : JSONObject.quote(value);
        }
    }
}
