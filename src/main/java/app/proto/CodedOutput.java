/*
 * Adapts a CodedOutputStream to the Writer interface, adding the encodings the stream lacks:
 * ZigZag signed varints, doubles and floats as raw bit patterns, nested messages, and groups.
 */
package app.proto;

/** A field writer over a coded output stream. */
public final class CodedOutput implements Writer {
    public final CodedOutputStream output;

    public CodedOutput(CodedOutputStream output) {
        this.output = output;
    }

    public void writeDouble(int fieldNumber, double value) {
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeFloat(int fieldNumber, float value) {
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeSInt32(int fieldNumber, int value) {
        output.writeTag(fieldNumber, 0);
        // ZigZag maps -1 to 1, 1 to 2 and -2 to 3; the mask stops negatives from sign-extending
        // into ten bytes.
        output.writeRawVarint64(((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL);
    }

    public void writeSInt64(int fieldNumber, long value) {
        output.writeTag(fieldNumber, 0);
        output.writeRawVarint64((value << 1) ^ (value >> 63));
    }

    @Override
    public void writeMessage(int fieldNumber, Object message, Schema schema) {
        // The nested message is encoded into its own stream first, so its byte length is known
        // before the prefix is written.
        CodedOutputStream nested = CodedOutputStream.newInstance();
        schema.writeTo(message, new CodedOutput(nested));
        output.writeByteArray(fieldNumber, nested.toByteArray());
    }

    public void writeGroup(int fieldNumber, Object message, Schema schema) {
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, this);
        // The end tag repeats the field number, which is the tag CodedInput.skipField looks for.
        output.writeTag(fieldNumber, 4);
    }
}
