/*
 * Parses protocol buffer wire format straight from a ByteBuffer, advancing its position with each
 * read. readTag comes before each field's value and records the tag; once the buffer is empty it
 * yields Integer.MAX_VALUE. Private helpers decode varints, little-endian fixed values and
 * length-prefixed bytes, and all of them throw IllegalStateException when the input runs out.
 * Nested messages are parsed by a fresh reader over their own bytes, while groups are parsed by
 * this reader; both go through the schema that SchemaRegistry returns.
 */
package app.proto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads protocol buffer wire format from a byte buffer; the last tag is MAX_VALUE once the input is used up. */
public final class CodedInput implements Reader2 {
    private final ByteBuffer buffer;
    private int lastTag;

    public CodedInput(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int getLastTag() {
        return lastTag;
    }

    @Override
    public int readTag() {
        // The varint is cast to int, so only the low 32 bits of an oversized tag survive.
        lastTag = buffer.hasRemaining() ? (int) readRawVarint64() : Integer.MAX_VALUE;
        return lastTag;
    }

    @Override
    public void skipField(int tag) {
        // The low three bits are the wire type: 0 varint, 1 eight bytes, 2 length-prefixed, 3
        // group start, 5 four bytes; 4, 6 and 7 skip nothing.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                break;
            case 1:
                readRawBytes(8);
                break;
            case 2:
                readRawBytes((int) readRawVarint64());
                break;
            case 3:
                // The closing tag keeps the field number and sets wire type 4, so field 2 opens
                // with tag 19 and closes with 20.
                int end = ((tag >>> 3) << 3) | 4;
                // Nested fields, groups included, are skipped recursively until the matching end
                // tag appears or the input runs out.
                for (int next = readTag(); next != end && next != Integer.MAX_VALUE; next = readTag()) {
                    skipField(next);
                }
                break;
            case 5:
                readRawBytes(4);
                break;
            default:
                break;
        }
    }

    private long readRawVarint64() {
        long result = 0;
        // Each byte carries seven payload bits, lowest group first, for at most ten bytes; 0xAC
        // 0x02 gives 44 + (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached only when the tenth byte still has its continuation bit set, which would
        // overflow 64 bits.
        throw new IllegalStateException(new InvalidProtocolBufferException("CodedInput encountered a malformed varint."));
    }

    private byte readByte() {
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException(InvalidProtocolBufferException.truncatedMessage());
        }
        return buffer.get();
    }

    private byte[] readRawBytes(int length) {
        // A negative length, as from a huge varint cast to int, and a length beyond the remaining
        // bytes both fail before anything is allocated.
        if (length < 0 || length > buffer.remaining()) {
            throw new IllegalStateException(InvalidProtocolBufferException.truncatedMessage());
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    private long readRawFixed64() {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            // Little-endian: the first byte read is the lowest.
            result |= (long) (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    private int readRawFixed32() {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readRawFixed64());
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readRawFixed32());
    }

    @Override
    public long readInt64() {
        return readRawVarint64();
    }

    @Override
    public long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public int readInt32() {
        // Keeps the low 32 bits; a negative int32 arrives as the ten-byte sign-extended varint
        // that CodedOutputStream.writeInt32 writes.
        return (int) readRawVarint64();
    }

    @Override
    public long readFixed64() {
        return readRawFixed64();
    }

    @Override
    public int readFixed32() {
        return readRawFixed32();
    }

    @Override
    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    @Override
    public String readString() {
        return new String(readRawBytes((int) readRawVarint64()), StandardCharsets.UTF_8);
    }

    @Override
    public Object readMessage(Class type, ExtensionRegistry registry) {
        // The length prefix bounds the nested read: the message is parsed from its own reader over
        // just these bytes, so it cannot consume the outer fields.
        byte[] bytes = readRawBytes((int) readRawVarint64());
        Object message = newMessage(type);
        SchemaRegistry.INSTANCE.schemaFor(type).mergeFrom(message, new CodedInput(ByteBuffer.wrap(bytes)), registry);
        return message;
    }

    @Override
    public Object readGroup(Class type, ExtensionRegistry registry) {
        Object message = newMessage(type);
        // A group has no length prefix, so the schema reads on from this same reader.
        SchemaRegistry.INSTANCE.schemaFor(type).mergeFrom(message, this, registry);
        return message;
    }

    private static Object newMessage(Class type) {
        // A registered default instance supplies the new object through dynamicMethod; otherwise
        // the type needs a usable no-argument constructor, and reflection failures become
        // IllegalArgumentException.
        GeneratedMessageLite defaultInstance = (GeneratedMessageLite) GeneratedMessageLite.DEFAULT_INSTANCES.get(type);
        if (defaultInstance != null) {
            return defaultInstance.dynamicMethod(4, null, null);
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create a message of " + type, e);
        }
    }

    @Override
    public ByteString readBytes() {
        return ByteString.copyFrom(readRawBytes((int) readRawVarint64()));
    }

    @Override
    public int readUInt32() {
        return (int) readRawVarint64();
    }

    @Override
    public int readSFixed32() {
        return readRawFixed32();
    }

    @Override
    public long readSFixed64() {
        return readRawFixed64();
    }

    @Override
    public int readSInt32() {
        int n = (int) readRawVarint64();
        // ZigZag decoding: 3 becomes 1 ^ -1 = -2, and 4 becomes 2 ^ 0 = 2.
        return (n >>> 1) ^ -(n & 1);
    }

    @Override
    public long readSInt64() {
        long n = readRawVarint64();
        return (n >>> 1) ^ -(n & 1);
    }
}
