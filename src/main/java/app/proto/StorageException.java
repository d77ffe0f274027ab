/*
 * An IOException subtype for storage errors, with or without a cause, so catching IOException also
 * catches it.
 */
package app.proto;

import java.io.IOException;

public class StorageException extends IOException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
