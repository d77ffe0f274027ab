/*
 * Wraps an adapter together with the JSON context and the declared type it was chosen for.
 */
package app.proto;

import java.lang.reflect.Type;

/** Reads with the adapter declared for a field's type. */
public class TypeAdapterRuntimeTypeWrapper extends ValueAdapter {
    public final JsonContext context;
    public final ValueAdapter delegate;
    public final Type type;

    public TypeAdapterRuntimeTypeWrapper(JsonContext context, ValueAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public Object read(JsonTokenReader reader) {
        // Reading goes straight to the wrapped adapter with the same reader.
        return delegate.read(reader);
    }
}
