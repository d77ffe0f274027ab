package app.proto;

import java.io.IOException;

/** Thrown when a uri has no file behind it that a caller could open directly. */
public class FileConversionException extends IOException {
    public FileConversionException(String message) {
        super(message);
    }
}
