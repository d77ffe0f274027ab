/*
 * Immutable pairing of a key type and default key with a value type and default value.
 */
package app.proto;

public final class FieldInfo {
    public final FieldType keyType;
    public final Object defaultKey;
    public final FieldType valueType;
    public final Object defaultValue;

    public FieldInfo(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    /**
     * Plain factory that gives the same result as calling the constructor with these four
     * arguments.
     */
    public static FieldInfo of(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
        return new FieldInfo(keyType, defaultKey, valueType, defaultValue);
    }
}
