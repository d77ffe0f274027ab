/*
 * A message whose transform slot holds at most one value, tagged by an integer case from
 * TRANSFORM_NOT_SET to CUSTOM. The static setters go through setTransform, which stores case and
 * value together, and each typed getter returns the stored value only when the case matches,
 * otherwise that type's default instance. A shared default instance is passed to
 * registerDefaultInstance at class load and returned by dynamicMethod for 6.
 */
package app.proto;

import java.util.Objects;

public final class Item2 extends GeneratedMessageLite {
    public static final int TRANSFORM_NOT_SET = 0;
    public static final int COMPRESS = 1;
    public static final int ENCRYPT = 2;
    public static final int INTEGRITY = 3;
    public static final int ZIP = 4;
    public static final int CUSTOM = 5;

    private static final Item2 DEFAULT_INSTANCE = new Item2();
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(Item2.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts at TRANSFORM_NOT_SET with transform null, so every typed getter returns its default
     * instance until a setter runs.
     */
    private int transformCase = TRANSFORM_NOT_SET;
    private Object transform;

    public static Item2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultMessageBuilder newBuilder() {
        return (DefaultMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Item2();
            case 5:
                return new DefaultMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The parser is built from the default instance on first request, and the same
                // object is returned afterwards.
                if (parser == null) {
                    parser = new ParserProxy(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                return null;
        }
    }

    public final int getTransformCase() {
        return transformCase;
    }

    /**
     * Null is rejected before either field changes, so a failed call leaves the previous case and
     * value in place. Setting one kind replaces any other: after setEncrypt then setIntegrity,
     * getTransformCase returns 3 and getEncrypt returns EncryptSpec's default.
     */
    private static void setTransform(Item2 item, int kind, Object value) {
        Objects.requireNonNull(value);
        item.transformCase = kind;
        item.transform = value;
    }

    public static void setCompress(Item2 item, EmptyMessage value) {
        setTransform(item, COMPRESS, value);
    }

    public static void setEncrypt(Item2 item, EncryptSpec value) {
        setTransform(item, ENCRYPT, value);
    }

    public static void setIntegrity(Item2 item, IntegritySpec value) {
        setTransform(item, INTEGRITY, value);
    }

    public final EncryptSpec getEncrypt() {
        return transformCase == ENCRYPT ? (EncryptSpec) transform : EncryptSpec.getDefaultInstance();
    }

    public final IntegritySpec getIntegrity() {
        return transformCase == INTEGRITY ? (IntegritySpec) transform : IntegritySpec.getDefaultInstance();
    }

    public final ZipSpec getZip() {
        return transformCase == ZIP ? (ZipSpec) transform : ZipSpec.getDefaultInstance();
    }

    public final CustomSpec getCustom() {
        return transformCase == CUSTOM ? (CustomSpec) transform : CustomSpec.getDefaultInstance();
    }
}
