/*
 * A map key for a type, compared by the type's canonical form.
 */
package app.proto;

import java.lang.reflect.Type;

public final class TypeKey {
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        // The type is canonicalized first, so equality, hashing and the raw type all work from the
        // same canonical form.
        this.type = Util.canonicalize(type);
        this.rawType = Util.rawType(this.type);
    }

    @Override
    public boolean equals(Object other) {
        // Compares canonical types through the utility rather than with plain equals.
        return other instanceof TypeKey && Util.typesEqual(type, ((TypeKey) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return Util.typeToString(type);
    }
}
