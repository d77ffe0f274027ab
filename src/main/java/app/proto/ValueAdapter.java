package app.proto;

/** Reads one value from a token reader; each adapter overrides one of the read overloads and the others lead to it. */
public abstract class ValueAdapter {
    public Object read(JsonTokenReader reader) {
        return read((TokenReader) reader);
    }

    public Object read(JsonInput reader) {
        return read((JsonTokenReader) reader);
    }

    public Object read(TokenReader reader) {
        return read((JsonInput) reader);
    }
}
