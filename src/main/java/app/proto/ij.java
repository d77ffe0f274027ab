package app.proto;

import java.lang.reflect.Type;

/** A {@link TypeKey} under the names callers use: a is the raw class, b the type. */
public final class ij {
    public final TypeKey key;
    public final Class a;
    public final Type b;

    public ij(Type type) {
        this.key = new TypeKey(type);
        this.a = key.rawType;
        this.b = key.type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ij && ((ij) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
