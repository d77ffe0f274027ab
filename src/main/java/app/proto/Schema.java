package app.proto;

/** Reads and writes the fields of one message type. */
public interface Schema {
    void writeTo(Object message, Writer writer);

    void mergeFrom(Object message, Reader2 reader, ExtensionRegistry registry);
}
