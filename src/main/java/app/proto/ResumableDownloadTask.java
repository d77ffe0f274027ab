/*
 * Writes a download stream into the file at a URI, resuming at a given offset when there is one.
 * copyFrom returns the total length, counting the bytes before the offset.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

public final class ResumableDownloadTask implements DownloadTarget {
    public final FileStorage fileStorage;
    public final Uri uri;

    public ResumableDownloadTask(FileStorage synchronousFileStorage, Uri uri) {
        this.fileStorage = synchronousFileStorage;
        this.uri = uri;
    }

    @Override // app.proto.DownloadTarget
    @SneakyThrows
    public final long copyFrom(InputStream inputStream, long offsetBytes, long maxFileSize) {
        long existingSize = this.fileStorage.size(this.uri);
        // An offset beyond the current size would leave a gap, so it is rejected; for example,
        // offset 500 against a 300-byte file throws.
        if (offsetBytes > existingSize) {
            throw new IOException(String.format("Invalid resumed download; offsetBytes exceeds the existing data size: %d, %d", Long.valueOf(offsetBytes), Long.valueOf(existingSize)));
        }
        // a positive offset resumes the existing file, otherwise it is rewritten
        WriteOption option = offsetBytes > 0 ? new options.ExamRecordFormatter() : new TruncateOption();
        OutputStream output = (OutputStream) this.fileStorage.openOutput(this.uri, option);
        long copied;
        try {
            copied = StreamUtil.copy(inputStream, output);
        } catch (Throwable e) {
            // On a copy failure the stream is closed quietly and the original error is rethrown,
            // so a failure in close cannot hide it.
            if (output != null) {
                try {
                    output.close();
                } catch (Throwable ignored) {
                }
            }
            throw e;
        }
        output.close();
        // Example: resuming at 300 and copying 200 more bytes returns 500.
        return offsetBytes + copied;
    }

    @Override // app.proto.DownloadTarget
    public final long getLength() {
        return this.fileStorage.size(this.uri);
    }
}
