/*
 * Declares abstract operations only; subclasses supply all behavior for lookup, parsing,
 * serializing and freezing.
 */
package app.proto;

import java.util.Map;

/** Reads and writes the extension fields of messages. */
public abstract class AbstractSchema implements Message {
    public abstract Object findExtensionByNumber(ExtensionRegistry registry, MessageLite defaultInstance, int number);

    public abstract Object parseExtension(Reader2 reader, Object extension, ExtensionRegistry registry,
            FieldSetStore extensions, Object returnValue, ParseOptions options);

    /**
     * Declared to throw InvalidProtocolBufferException, so callers must handle bad
     * length-delimited bytes as a checked error.
     */
    public abstract void parseLengthDelimited(ByteString data, Object extension, ExtensionRegistry registry,
            FieldSetStore extensions) throws InvalidProtocolBufferException;

    public abstract void serializeExtension(Writer writer, Map.Entry entry);

    public abstract int extensionNumber(Map.Entry entry);

    public abstract FieldSetStore getExtensions(Object message);

    public abstract FieldSetStore getMutableExtensions(Object message);

    public abstract void makeImmutable(Object message);

    public abstract void parseGroup(Reader2 reader, Object extension, ExtensionRegistry registry, FieldSetStore extensions);

    public abstract boolean hasExtensions(MessageLite message);
}
