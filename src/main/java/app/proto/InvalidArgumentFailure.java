/*
 * IllegalArgumentException subtype carrying only a message, so callers can catch this failure on
 * its own.
 */
package app.proto;

public final class InvalidArgumentFailure extends IllegalArgumentException {
    public InvalidArgumentFailure(String message) {
        super(message);
    }
}
