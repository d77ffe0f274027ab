package app.proto;

/** Receives the fields of a message being serialized. */
public interface Writer {
    void writeMessage(int fieldNumber, Object message, Schema schema);
}
