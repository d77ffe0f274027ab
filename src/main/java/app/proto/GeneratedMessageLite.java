/*
 * Every serialization path goes through the schema found for the message's runtime class.
 * toByteString, getSerializedSize and writeToStream all build on writeTo, and toBuilder seeds a
 * builder from method 5 with the current message.
 */
package app.proto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. A message answers the runtime through {@link #dynamicMethod}: 1 its
 * memoized initialized state, 3 its schema info, 4 a new mutable instance, 5 a new builder, 6 its
 * default instance, 7 its parser.
 */
public abstract class GeneratedMessageLite implements MessageLikeMarker, MessageLite {
    /**
     * Keyed by message class; a second registration for the same class replaces the first.
     */
    public static final Map DEFAULT_INSTANCES = new ConcurrentHashMap();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /**
     * Returns a new EmptyList built from the given list, not the list itself.
     */
    public static ListField mutableCopy(ListField list) {
        return new EmptyList(list);
    }

    public final Builder createBuilder() {
        // The cast depends on the subclass answering method 5 with a Builder; a subclass that
        // returns null there makes this return null.
        return (Builder) dynamicMethod(5, null, null);
    }

    public final Builder newBuilderForType() {
        return createBuilder();
    }

    public final Object dispatch(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    /**
     * Here w forwards to dynamicMethod; message types that override w answer requests directly
     * instead.
     */
    public Object w(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    public Builder toBuilder() {
        Builder builder = createBuilder();
        // startFrom seeds the new builder with this message, so toBuilder carries over the current
        // values, unlike createBuilder.
        builder.startFrom(this);
        return builder;
    }

    public MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(7, null, null);
    }

    public void writeTo(CodedOutputStream output) {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, new CodedOutput(output));
    }

    public int getSerializedSize() {
        // The size comes from fully serializing the message, so each call costs as much as
        // toByteString.
        return toByteString().size();
    }

    public ByteString toByteString() {
        CodedOutputStream output = CodedOutputStream.newInstance();
        writeTo(output);
        return ByteString.copyFrom(output.toByteArray());
    }

    public void writeToStream(OutputStream outputStream) {
        try {
            // Writes the whole message as a single byte array; an IOException from the stream is
            // rethrown as IllegalStateException with that exception as its cause.
            outputStream.write(toByteString().toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
