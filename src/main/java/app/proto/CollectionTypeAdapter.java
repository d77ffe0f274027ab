/*
 * Reads a JSON array into a collection: the collection comes from the provider and each element is
 * read through a wrapped element adapter. A JSON null yields null rather than an empty collection.
 */
package app.proto;

import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapter extends ValueAdapter {
    public final ValueAdapter elementAdapter;
    public final ValueProvider provider;

    @Override // app.proto.ValueAdapter
    public final Object read(JsonInput reader) {
        // token 9 marks a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        Collection collection = (Collection) this.provider.getValue();
        reader.beginArray();
        while (reader.hasNext()) {
            collection.add(this.elementAdapter.read(reader));
        }
        // endArray must follow the loop so the reader moves past the closing bracket before any
        // later value is read.
        reader.endArray();
        return collection;
    }

    public CollectionTypeAdapter(JsonMapper ting, Type type, ValueAdapter adapter, ValueProvider valueProvider) {
        this.elementAdapter = new RuntimeTypeAdapter(ting, adapter, type);
        this.provider = valueProvider;
    }
}
