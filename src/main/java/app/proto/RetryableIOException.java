/*
 * IOException wrapper that records how many retry attempts were made along with the cause.
 */
package app.proto;

import java.io.IOException;

public final class RetryableIOException extends IOException {
    public final int attempts;

    public RetryableIOException(IOException iOException, int retryAttempts) {
        super(iOException);
        this.attempts = retryAttempts;
    }
}
