/*
 * Builds one ParserProxy over the given default instance and forwards each parseFrom overload to
 * it unchanged.
 */
package app.proto;

import java.io.InputStream;

/** The parser of a message of the obfuscated message base. */
public final class cn implements to {
    private final ParserProxy parser;

    public cn(Object defaultInstance) {
        // The argument is cast to GeneratedMessageLite, so any other type fails with
        // ClassCastException at construction.
        this.parser = new ParserProxy((GeneratedMessageLite) defaultInstance);
    }

    @Override
    public Object parseFrom(InputStream is) {
        return parser.parseFrom(is);
    }

    @Override
    public Object parseFrom(InputStream is, ExtensionRegistry extensionRegistry) {
        return parser.parseFrom(is, extensionRegistry);
    }

    @Override
    public Object parseFrom(byte[] data, ExtensionRegistry extensionRegistry) {
        return parser.parseFrom(data, extensionRegistry);
    }
}
