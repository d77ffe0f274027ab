/*
 * Reads a JSON map into the Map supplied by the constructor provider and accepts two layouts: an
 * array of two-element [key, value] arrays, or an object whose property names are read as keys.
 * Keys and values pass through runtime-type wrappers built from the declared adapters and types. A
 * JSON null yields null, and a repeated key throws SyntaxException instead of overwriting the
 * earlier entry.
 */
package app.proto;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

public final class MapTypeAdapter extends ValueAdapter {
    public final ValueProvider constructor;
    public final ValueAdapter keyAdapter;
    public final ValueAdapter valueAdapter;

    public MapTypeAdapter(MapAdapterFactory factory, JsonContext context, Type keyType, ValueAdapter keyTypeAdapter, Type valueType, ValueAdapter valueTypeAdapter, ValueProvider constructor) {
        super();
        TypeAdapterRuntimeTypeWrapper wrapper = new TypeAdapterRuntimeTypeWrapper(context, keyTypeAdapter, keyType);
        this.keyAdapter = wrapper;
        wrapper = new TypeAdapterRuntimeTypeWrapper(context, valueTypeAdapter, valueType);
        this.valueAdapter = wrapper;
        this.constructor = constructor;
    }

    @Override
    public final Object read(TokenReader reader) {
        int token = reader.peek();
        // Token 9 is the one consumed with nextNull, so null input returns null before any map is
        // obtained.
        if (token == 9) {
            reader.nextNull();
            return null;
        }

        Map map = (Map) this.constructor.getValue();
        ValueAdapter values = this.valueAdapter;
        ValueAdapter keys = this.keyAdapter;
        // Token 1 is the array layout, e.g. [[1,"a"],[2,"b"]] gives {1=a, 2=b}; every other token
        // is treated as an object.
        if (token == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginArray();
                Object key = keys.read(reader);
                if (map.put(key, values.read(reader)) != null) {
                    throw new SyntaxException("duplicate key: " + key);
                }

                reader.endArray();
            }

            reader.endArray();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                Objects.requireNonNull(ReaderAccess.INSTANCE);
                // The reader's peeked state is read directly. A value of 0 means nothing is
                // buffered yet, so doPeek fills it.
                int peeked = reader.peeked;
                if (peeked == 0) {
                    peeked = reader.doPeek();
                }

                // Turn the pending property name into a value so the key adapter can read it
                int promoted;
                if (peeked == 13) {
                    promoted = 9;
                } else if (peeked == 12) {
                    promoted = 8;
                } else if (peeked == 14) {
                    promoted = 10;
                } else {
                    throw new IllegalStateException("Expected a name but was " + Util.tokenName(reader.peek()) + reader.locationString());
                }

                // Overwriting peeked makes the next read see the name as a value. The key adapter
                // consumes it as the key, and values.read then reads the property value.
                reader.peeked = promoted;
                Object key = keys.read(reader);
                if (map.put(key, values.read(reader)) != null) {
                    StringBuilder message = new StringBuilder();
                    message.append("duplicate key: ");
                    message.append(key);
                    throw new SyntaxException(message.toString());
                }
            }

            reader.endObject();
        }

        return map;
    }
}
