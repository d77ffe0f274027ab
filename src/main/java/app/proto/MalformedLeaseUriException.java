/*
 * Checked IOException subtype carrying only a message and no cause.
 */
package app.proto;

public class MalformedLeaseUriException extends java.io.IOException {
    public MalformedLeaseUriException(String message) {
        super(message);
    }
}
