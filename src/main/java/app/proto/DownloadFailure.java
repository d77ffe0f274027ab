/*
 * Checked exception for a failed download, with a text message.
 */
package app.proto;

public class DownloadFailure extends Exception {

    public DownloadFailure(String message) {
        super(message);
    }
}
