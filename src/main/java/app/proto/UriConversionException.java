package app.proto;

public class UriConversionException extends Exception {
    public UriConversionException() {
        super();
    }

    public UriConversionException(String message) {
        super(message);
    }

    public UriConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
