package app.proto;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ij {
    public final Class a;
    public final Type b;

    public ij(Type type) {
        this.b = type;
        this.a = rawType(type);
    }

    public static Class rawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ij && ((ij) other).b.equals(b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return b.getTypeName();
    }
}
