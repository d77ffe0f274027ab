/*
 * Serializes and parses a message by reflection: the constructor collects the instance fields,
 * superclass first, and numbers them by list position; writeTo emits each field's value under its
 * number, and mergeFrom reads tags back into the matching fields. Nested messages use the schema
 * SchemaRegistry gives for their class, so the same numbering applies at every level. Fields match
 * wire data only by position, so adding or reordering fields shifts every later number.
 */
package app.proto;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** A schema that numbers a message's instance fields 1, 2, ... in declaration order. */
public final class ReflectiveSchema implements Schema {
    /**
     * Wire number i+1 is fields.get(i); the list is filled once, in the constructor.
     */
    private final List fields = new ArrayList();

    public ReflectiveSchema(Class type) {
        List chain = new ArrayList();
        // Walks up from type and stops before GeneratedMessageLite and Object, so their fields are
        // never numbered.
        for (Class c = type; c != null && c != GeneratedMessageLite.class && c != Object.class; c = c.getSuperclass()) {
            // Inserting at the front puts the topmost superclass first, so its fields take the
            // lowest numbers.
            chain.add(0, c);
        }
        for (Object c : chain) {
            for (Field field : ((Class) c).getDeclaredFields()) {
                // Static fields are skipped; setAccessible lets private fields be read and written
                // later.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    @Override
    public void writeTo(Object message, Writer writer) {
        // The writer must be a CodedOutput; any other Writer fails with ClassCastException.
        CodedOutput output = (CodedOutput) writer;
        for (int i = 0; i < fields.size(); i++) {
            Object value = get((Field) fields.get(i), message);
            // Collections and maps are written even when empty, producing no records; each list
            // element gets its own record under the same number.
            if (value instanceof Collection) {
                for (Object element : (Collection) value) {
                    writeValue(output, i + 1, element);
                }
            } else if (value instanceof Map) {
                for (Object e : ((Map) value).entrySet()) {
                    Map.Entry entry = (Map.Entry) e;
                    // Each entry becomes a nested record, key as field 1 and value as field 2,
                    // sent as one length-delimited byte array under the map's number.
                    CodedOutput pair = new CodedOutput(CodedOutputStream.newInstance());
                    writeValue(pair, 1, entry.getKey());
                    writeValue(pair, 2, entry.getValue());
                    output.output.writeByteArray(i + 1, pair.output.toByteArray());
                }
            } else if (!isDefault(value)) {
                // Scalars equal to their default are omitted.
                writeValue(output, i + 1, value);
            }
        }
    }

    /**
     * Counts as default: null, any number whose double value is 0 (so 0, 0L and -0.0), false, the
     * empty string and an empty ByteString.
     */
    private static boolean isDefault(Object value) {
        return value == null
            || (value instanceof Number && ((Number) value).doubleValue() == 0)
            || Boolean.FALSE.equals(value)
            || "".equals(value)
            || (value instanceof ByteString && ((ByteString) value).isEmpty());
    }

    /**
     * Chooses the encoding by the value's runtime class; anything not listed is written as a
     * nested message, and null writes nothing.
     */
    private static void writeValue(CodedOutput output, int number, Object value) {
        if (value instanceof Integer) {
            output.output.writeInt32(number, (Integer) value);
        } else if (value instanceof Long) {
            output.output.writeInt64(number, (Long) value);
        } else if (value instanceof Boolean) {
            output.output.writeBool(number, (Boolean) value);
        } else if (value instanceof Float) {
            output.writeFloat(number, (Float) value);
        } else if (value instanceof Double) {
            output.writeDouble(number, (Double) value);
        } else if (value instanceof String) {
            output.output.writeString(number, (String) value);
        } else if (value instanceof ByteString) {
            output.output.writeBytes(number, (ByteString) value);
        } else if (value != null) {
            output.writeMessage(number, value, SchemaRegistry.INSTANCE.schemaFor(value.getClass()));
        }
    }

    @Override
    public void mergeFrom(Object message, Reader2 reader, ExtensionRegistry registry) {
        // Reads until readTag returns Integer.MAX_VALUE or a tag with wire type 4 ends the current
        // group.
        for (int tag = reader.readTag(); tag != Integer.MAX_VALUE && (tag & 7) != 4; tag = reader.readTag()) {
            // Example: tag 18 gives number 2 (18 >>> 3) and wire type 2 (18 & 7), which maps to
            // fields.get(1).
            int number = tag >>> 3;
            // Unknown numbers and fields whose type does not fit the wire type are skipped, not
            // treated as errors.
            if (number < 1 || number > fields.size() || !readField((Field) fields.get(number - 1), message, tag, reader, registry)) {
                reader.skipField(tag);
            }
        }
    }

    /**
     * Returns true once it has read and stored a value; false means nothing was read and the
     * caller must skip the field.
     */
    private static boolean readField(Field field, Object message, int tag, Reader2 reader, ExtensionRegistry registry) {
        Class type = field.getType();
        int wireType = tag & 7;
        Object value;
        // Each branch needs both the Java type and its wire type: 0 for int, long and boolean, 5
        // for float, 1 for double, 2 for strings, bytes and messages.
        if ((type == int.class || type == Integer.class) && wireType == 0) {
            value = reader.readInt32();
        } else if ((type == long.class || type == Long.class) && wireType == 0) {
            value = reader.readInt64();
        } else if ((type == boolean.class || type == Boolean.class) && wireType == 0) {
            value = reader.readBool();
        } else if ((type == float.class || type == Float.class) && wireType == 5) {
            value = reader.readFloat();
        } else if ((type == double.class || type == Double.class) && wireType == 1) {
            value = reader.readDouble();
        } else if (type == String.class && wireType == 2) {
            value = reader.readString();
        } else if (type == ByteString.class && wireType == 2) {
            value = reader.readBytes();
        } else if (GeneratedMessageLite.class.isAssignableFrom(type) && wireType == 2) {
            // The nested message read here replaces the field's value through field.set.
            value = reader.readMessage(type, registry);
        } else if (List.class.isAssignableFrom(type) && type.isAssignableFrom(EmptyList.class) && wireType == 0) {
            Collection current = (Collection) get(field, message);
            // Wraps the current contents, or a new ArrayList when the field is null, in a new
            // EmptyList and appends the element.
            List list = new EmptyList(current == null ? new ArrayList() : current);
            list.add(reader.readInt32());
            value = list;
        } else {
            return false;
        }
        try {
            field.set(message, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // Reflection failures surface as IllegalStateException.
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
