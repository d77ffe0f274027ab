/*
 * A JsonInput that reads from a character reader and adds nothing of its own.
 */
package app.proto;

import java.io.Reader;

public class TokenReader extends JsonInput {
    public TokenReader(Reader in) {
        super(in);
    }
}
