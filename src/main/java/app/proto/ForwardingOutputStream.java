/*
 * FilterOutputStream that overrides nothing, so every write goes to the wrapped stream.
 */
package app.proto;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public class ForwardingOutputStream extends FilterOutputStream {
    public ForwardingOutputStream(OutputStream out) {
        super(out);
    }
}
