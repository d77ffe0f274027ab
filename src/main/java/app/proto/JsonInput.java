/*
 * An abstract JsonTokenReader that only passes its Reader to the superclass.
 */
package app.proto;

import java.io.Reader;

public abstract class JsonInput extends JsonTokenReader {
    protected JsonInput(Reader in) {
        super(in);
    }
}
