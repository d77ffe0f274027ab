/*
 * A checked exception that carries a numeric code alongside its message.
 */
package app.proto;

public final class SharingException extends Exception {
    public final int code;

    public SharingException(int code, String message) {
        super(message);
        this.code = code;
    }
}
