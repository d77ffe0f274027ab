/*
 * Checked exception reporting a Uri that could not be turned into a local file.
 */
package app.proto;

public class UriConversionException extends Exception {
    public UriConversionException(String message) {
        super(message);
    }
}
