/*
 * Encodes protocol buffer fields into an in-memory ByteArrayOutputStream. Each typed writer emits
 * a tag of field number and wire type, then the value as a varint, as four or eight little-endian
 * bytes, or as a length-prefixed byte array. toByteArray copies out everything written so far.
 */
package app.proto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Writes protocol buffer wire format into a growing byte buffer. */
public final class CodedOutputStream {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public static CodedOutputStream newInstance() {
        return new CodedOutputStream();
    }

    public void writeTag(int fieldNumber, int wireType) {
        // Field 1 with wire type 2 encodes as (1 << 3) | 2 = 10.
        writeRawVarint64(((long) fieldNumber << 3) | wireType);
    }

    public void writeRawVarint64(long value) {
        // The unsigned shift lets negative values finish, taking ten bytes; 300 becomes 0xAC then
        // 0x02.
        while ((value & ~0x7FL) != 0) {
            buffer.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        buffer.write((int) value);
    }

    public void writeRawFixed32(int value) {
        for (int i = 0; i < 4; i++) {
            // ByteArrayOutputStream keeps only the low byte of each write, which gives
            // little-endian order.
            buffer.write(value >>> (8 * i));
        }
    }

    public void writeRawFixed64(long value) {
        for (int i = 0; i < 8; i++) {
            buffer.write((int) (value >>> (8 * i)));
        }
    }

    public void writeRawBytes(byte[] data) {
        buffer.write(data, 0, data.length);
    }

    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        // The int widens with sign extension, so -1 takes ten bytes; writeUInt32 masks it down to
        // five.
        writeRawVarint64(value);
    }

    public void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value ? 1 : 0);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeRawFixed32(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeRawFixed64(value);
    }

    public void writeByteArray(int fieldNumber, byte[] value) {
        writeTag(fieldNumber, 2);
        writeRawVarint64(value.length);
        writeRawBytes(value);
    }

    public void writeString(int fieldNumber, String value) {
        // The prefix counts UTF-8 bytes rather than chars, so "é" gets length 2.
        writeByteArray(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int fieldNumber, ByteString value) {
        writeByteArray(fieldNumber, value.toByteArray());
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }
}
