/*
 * Represents a generic type, a raw type applied to type arguments with an optional owner, as an
 * immutable ParameterizedType. The constructor enforces the owner requirement and canonicalizes
 * the owner, the raw type and every argument through Util. Equality delegates to Util.typesEqual,
 * so it can match any other ParameterizedType implementation, and hashCode combines the same three
 * parts.
 */
package app.proto;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        super();
        if (rawType instanceof Class) {
            Class rawClass = (Class) rawType;
            boolean isStatic = Modifier.isStatic(rawClass.getModifiers());
            boolean ownerOptional = true;
            // Only a non-static class with an enclosing class needs an owner. For a top-level
            // class getEnclosingClass is null, so a null owner passes.
            if (!isStatic && rawClass.getEnclosingClass() != null) {
                ownerOptional = false;
            }

            // A non-static inner class needs an owner type
            DoubleCheck.checkArgument(ownerType != null || ownerOptional);
        }

        this.ownerType = ownerType == null ? null : Util.canonicalize(ownerType);
        this.rawType = Util.canonicalize(rawType);
        // The varargs array is cloned before its arguments are canonicalized in place, so the
        // caller's array is left untouched. Each element must be non-null and pass
        // Util.checkNotPrimitive.
        this.typeArguments = typeArguments.clone();
        int length = this.typeArguments.length;
        int index = 0;
        while (index < length) {
            Type argument = this.typeArguments[index];
            Objects.requireNonNull(argument);
            Util.checkNotPrimitive(argument);
            Type[] arguments = this.typeArguments;
            arguments[index] = Util.canonicalize(arguments[index]);
            ++index;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType && Util.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change the stored arguments.
        return this.typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // XOR of the argument, raw and owner hashes, with 0 used when there is no owner.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type owner = this.ownerType;
        return hash ^ (owner != null ? owner.hashCode() : 0);
    }

    @Override
    public String toString() {
        int length = this.typeArguments.length;
        if (length == 0) {
            return Util.typeToString(this.rawType);
        }

        // Capacity assumes about 30 characters per part, so two arguments reserve 90. The owner
        // type does not appear in the string.
        StringBuilder builder = new StringBuilder((length + 1) * 30);
        builder.append(Util.typeToString(this.rawType));
        builder.append("<");
        builder.append(Util.typeToString(this.typeArguments[0]));
        int index;
        for (index = 1; index < length; ++index) {
            builder.append(", ");
            builder.append(Util.typeToString(this.typeArguments[index]));
        }

        builder.append(">");
        return builder.toString();
    }
}
