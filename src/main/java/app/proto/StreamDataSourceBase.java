/*
 * Base request body that reports length as its content length and gives no media type; by default
 * wrapOutput returns its argument unchanged.
 */
package app.proto;

import java.io.OutputStream;

import javax.annotation.Nullable;

public abstract class StreamDataSourceBase extends http.StreamBody {
    public io.InputSource source;
    public OutputStream output;
    public boolean closed;
    public long length;

    @Override // http.StreamBody
    public long contentLength() {
        return this.length;
    }

    @Override // http.StreamBody
    @Nullable
    public final http.MediaKind contentType() {
        return null;
    }

    public http.Body wrapOutput(http.Body outputStream) {
        return outputStream;
    }
}
