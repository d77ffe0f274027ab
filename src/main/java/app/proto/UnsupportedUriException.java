package app.proto;

import java.io.IOException;

/** Thrown when no backend handles a uri's scheme. */
public class UnsupportedUriException extends IOException {
    public UnsupportedUriException(String message) {
        super(message);
    }
}
