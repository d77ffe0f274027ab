package app.proto;

import java.io.OutputStream;

public interface MessageLite extends MessageLikeMarker {
    int getSerializedSize();

    MessageBuilder newBuilderForType();

    void writeTo(CodedOutputStream codedOutputStream);

    void writeToStream(OutputStream outputStream);

    ByteString toByteString();

    MessageBuilder toBuilder();

    MessageParser getParserForType();
}
