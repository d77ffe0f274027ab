package app.proto;

/** Reads the fields of a message being parsed, one value at a time. */
public interface Reader2 {
    int readTag();

    void skipField(int tag);

    double readDouble();

    float readFloat();

    long readInt64();

    long readUInt64();

    int readInt32();

    long readFixed64();

    int readFixed32();

    boolean readBool();

    String readString();

    Object readMessage(Class type, ExtensionRegistry registry);

    Object readGroup(Class type, ExtensionRegistry registry);

    ByteString readBytes();

    int readUInt32();

    int readSFixed32();

    long readSFixed64();

    int readSInt32();

    long readSInt64();
}
