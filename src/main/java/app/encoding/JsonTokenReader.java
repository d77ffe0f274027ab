/*
 * A TokenReader that reads JSON tokens from a character Reader.
 */
package app.encoding;

import java.io.Reader;

import app.proto.TokenReader;

public class JsonTokenReader extends TokenReader {
    public JsonTokenReader(Reader in) {
        super(in);
    }
}
