/*
 * Declares what a protobuf-lite message offers: its size, serialization to streams and bytes,
 * builders and its parser.
 */
package app.proto;

import java.io.OutputStream;

public interface MessageLite extends MessageLikeMarker {
    int getSerializedSize();

    Builder newBuilderForType();

    void writeTo(CodedOutputStream codedOutputStream);

    void writeToStream(OutputStream outputStream);

    ByteString toByteString();

    Builder toBuilder();

    MessageParser getParserForType();
}
