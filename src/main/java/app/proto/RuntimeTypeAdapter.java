/*
 * A final subclass that passes its mapper, delegate adapter and type unchanged to
 * TypeAdapterRuntimeTypeWrapper.
 */
package app.proto;

import java.lang.reflect.Type;

public final class RuntimeTypeAdapter extends TypeAdapterRuntimeTypeWrapper {
    public RuntimeTypeAdapter(JsonMapper mapper, ValueAdapter delegate, Type type) {
        super(mapper, delegate, type);
    }
}
