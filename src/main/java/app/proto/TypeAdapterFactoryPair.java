/*
 * Adapter factory that returns its single adapter for either of two raw types and null for any
 * other type.
 */
package app.proto;

public final class TypeAdapterFactoryPair implements AdapterFactory {
    public final ValueAdapter adapter;
    public final Class typeA;
    public final Class typeB;

    @Override
    public final String toString() {
        String name = this.typeA.getName();
        String name2 = this.typeB.getName();
        String obj = this.adapter.toString();
        int length = name.length();
        int length2 = name2.length();
        // Capacity is the three strings' lengths plus 24 for the fixed text; for example, names of
        // 10 and 12 characters and an adapter string of 20 give 66.
        StringBuilder sb = new StringBuilder(obj.length() + length + 24 + length2);
        androidx.activity.i_2.k(sb, "Factory[type=", name, "+", name2);
        return androidx.activity.i_2.f(sb, ",adapter=", obj, "]");
    }

    @Override // app.proto.AdapterFactory
    public final ValueAdapter create(JsonMapper ting, TypeKey typeToken) {
        Class rawType = typeToken.rawType;
        // Matching uses reference equality on the raw class, so subclasses of either type do not
        // match.
        if (rawType != this.typeA && rawType != this.typeB) {
            return null;
        }
        return this.adapter;
    }

    public TypeAdapterFactoryPair(Class typeK, Class typeV, ValueAdapter valueAdapter) {
        this.typeA = typeK;
        this.typeB = typeV;
        this.adapter = valueAdapter;
    }
}
