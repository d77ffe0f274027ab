package app.proto;

import java.io.ByteArrayOutputStream;

public abstract class AbstractMessageLite extends GeneratedMessageLite implements MessageLite {
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeToStream(out);
        return out.toByteArray();
    }
}
