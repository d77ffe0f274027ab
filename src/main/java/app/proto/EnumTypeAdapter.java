/*
 * Converts enum constants to and from serialized names, building both lookup maps once by
 * reflecting over the enum's declared fields. read consumes a null token as null and otherwise
 * maps the next string through the name table.
 */
package app.proto;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

public final class EnumTypeAdapter extends ValueAdapter {
    /**
     * Holds every accepted name, including alternates, so several keys may point to one constant.
     */
    public final Map nameToConstant;
    /**
     * Holds one name per constant: the annotation's value when present, otherwise the constant's
     * own name.
     */
    public final Map constantToName;

    public EnumTypeAdapter(final Class<?> clazz) {
        this.nameToConstant = new HashMap();
        this.constantToName = new HashMap();
        try {
            for (final Field field : clazz.getDeclaredFields()) {
                if (field.isEnumConstant()) {
                    AccessController.doPrivileged(new AccessibleAction(field));
                    final Enum obj = (Enum)field.get(null);
                    final String name = obj.name();
                    final EnumSerializedName annotation = field.getAnnotation(EnumSerializedName.class);
                    String value = name;
                    if (annotation != null) {
                        value = annotation.value();
                        final String[] alternate = annotation.alternate();
                        for (int length2 = alternate.length, j = 0; j < length2; ++j) {
                            // Later puts overwrite earlier ones, so a name repeated across
                            // constants maps to whichever constant was written last.
                            this.nameToConstant.put(alternate[j], obj);
                        }
                    }
                    this.nameToConstant.put(value, obj);
                    this.constantToName.put(obj, value);
                }
            }
        }
        catch (IllegalAccessException cause) {
            throw new AssertionError((Object)cause);
        }
    }

    @Override
    public final Object read(final JsonTokenReader reader) {
        if (reader.peekToken() == 9) {
            reader.nextNull();
            return null;
        }
        // A name with no entry yields null rather than an exception.
        return (Enum)this.nameToConstant.get(reader.nextString());
    }
}
