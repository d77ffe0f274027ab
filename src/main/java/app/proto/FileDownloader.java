/*
 * Starts downloading a url to a destination uri, given a target, attempt number, timeout,
 * checksum, listener, callback, buffer size and headers.
 */
package app.proto;

import android.net.Uri;

import java.util.List;

public interface FileDownloader {
    q8 startDownload(Context2 target, int attempt, long timeoutMillis, Uri destination, String url, int checksum,
            Listener listener, DownloadCallback callback, int bufferSize, List headers);
}
