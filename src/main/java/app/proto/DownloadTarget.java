/*
 * Stream sink that reports how many bytes it copied and its total length.
 */
package app.proto;

import java.io.InputStream;

public interface DownloadTarget {
    long copyFrom(InputStream inputStream, long offsetBytes, long maxFileSize);

    long getLength();
}
