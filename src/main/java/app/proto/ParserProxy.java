package app.proto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses messages of one type. The messages carry no field schema here, so a parse reads the
 * whole input and yields a fresh instance of the type.
 */
public final class ParserProxy implements MessageParser {
    public final GeneratedMessageLite defaultInstance;

    public ParserProxy(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final Object parseFrom(InputStream is) {
        return parseFrom(is, null);
    }

    @Override
    public final Object parseFrom(InputStream is, ExtensionRegistry extensionRegistry) {
        try {
            byte[] buffer = new byte[4096];
            while (is.read(buffer) != -1) {
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return defaultInstance.dynamicMethod(4, null, null);
    }

    @Override
    public final Object parseFrom(byte[] data, ExtensionRegistry extensionRegistry) {
        return defaultInstance.dynamicMethod(4, null, null);
    }
}
