/*
 * Returns null for any type not assignable to Map. For a map type it fetches key and value
 * adapters from the mapper and combines them in a MapTypeAdapter with the value provider that
 * constructors gives for the map type.
 */
package app.proto;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Function;

/** Makes map adapters: the key and value adapters come from the mapper, the empty map from the constructors given. */
public final class MapAdapterFactory implements AdapterFactory {
    public final Function<TypeKey, ValueProvider> constructors;

    public MapAdapterFactory(Function<TypeKey, ValueProvider> constructors) {
        this.constructors = constructors;
    }

    @Override
    public ValueAdapter create(JsonMapper mapper, TypeKey key) {
        if (!Map.class.isAssignableFrom(key.rawType)) {
            return null;
        }
        // A raw Map with no type arguments falls back to Object for both key and value.
        Type keyType = Object.class;
        Type valueType = Object.class;
        // For Map<String, Integer> the type arguments give keyType String and valueType Integer.
        if (key.type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) key.type).getActualTypeArguments();
            keyType = arguments[0];
            valueType = arguments[1];
        }
        ValueAdapter keyAdapter = mapper.getAdapter(new TypeKey(keyType));
        ValueAdapter valueAdapter = mapper.getAdapter(new TypeKey(valueType));
        // constructors is applied to the whole map type key, not to the key or value type.
        return new MapTypeAdapter(this, mapper, keyType, keyAdapter, valueType, valueAdapter, constructors.apply(key));
    }
}
