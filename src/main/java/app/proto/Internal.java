/*
 * Runtime helpers: merge combines two messages of the same class by reflection over their instance
 * fields, and isDefault decides which plain values count as unset. EMPTY_BYTES is one shared
 * zero-length array.
 */
package app.proto;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;

/** Helpers shared by the message runtime. */
public final class Internal {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private Internal() {
    }

    /** Merges message {@code value} into a copy of {@code existing}: set fields replace, lists append. */
    public static Object merge(Object existing, Object value) {
        // A null or non-message existing, or differing classes, returns value untouched; a message
        // existing with a null value throws NullPointerException at getClass.
        if (!(existing instanceof GeneratedMessageLite) || existing.getClass() != value.getClass()) {
            return value;
        }
        Builder builder = ((GeneratedMessageLite) existing).toBuilder();
        builder.copyOnWrite();
        GeneratedMessageLite target = builder.instance;
        // Walks from value's class up to GeneratedMessageLite, excluding its fields, so inherited
        // message fields are merged too.
        for (Class c = value.getClass(); c != GeneratedMessageLite.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object incoming = field.get(value);
                    Object current = field.get(target);
                    if (incoming instanceof List && current instanceof List) {
                        // Appends only when the incoming list has elements and the field can hold
                        // an EmptyList: current [1, 2] and incoming [3] give [1, 2, 3]; an empty
                        // incoming list leaves current unchanged.
                        if (!((List) incoming).isEmpty() && field.getType().isAssignableFrom(EmptyList.class)) {
                            List merged = new EmptyList((Collection) current);
                            merged.addAll((List) incoming);
                            field.set(target, merged);
                        }
                    } else if (incoming instanceof GeneratedMessageLite && current != null) {
                        // Nested messages merge recursively; when current is null, the branch
                        // below copies incoming as is.
                        field.set(target, merge(current, incoming));
                    } else if (incoming != null && !isDefault(incoming)) {
                        // Zero, false and "" never overwrite: existing 5 merged with incoming 0
                        // stays 5.
                        field.set(target, incoming);
                    }
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // Reflection failures surface as IllegalStateException carrying the cause.
                    throw new IllegalStateException(e);
                }
            }
        }
        return builder.build();
    }

    private static boolean isDefault(Object value) {
        // Any numeric zero, including 0.0 and -0.0, counts as default; NaN does not, since NaN ==
        // 0 is false.
        return (value instanceof Number && ((Number) value).doubleValue() == 0)
            || Boolean.FALSE.equals(value)
            || "".equals(value);
    }
}
