/*
 * Output stream wrapper that reports each write's byte count to a list of listeners and tells each
 * listener's close callback before closing the wrapped stream.
 */
package app.proto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class ListenerOutputStream extends ForwardingOutputStream {
    public final List<StreamListener> listeners;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListenerOutputStream(OutputStream outputStream, List<StreamListener> list) {
        super(outputStream);
        listeners = list;
    }

    @Override
    public final void close() throws IOException {
        // Any Throwable from a callback is dropped, so one failing listener neither skips the rest
        // nor stops the wrapped stream from closing.
        for (StreamListener listener : listeners) {
            try {
                listener.closeCallback.onClose();
            } catch (Throwable ignored) {
            }
        }
        super.close();
    }

    @Override
    public final void write(int i) throws IOException {
        // Listeners are told only after the wrapped write returns; if it throws, no count is
        // reported.
        out.write(i);
        for (StreamListener listener : listeners) {
            listener.onBytesWritten(1);
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        out.write(bytes);
        for (StreamListener listener : listeners) {
            // The whole array length is reported, so an empty array reports 0.
            listener.onBytesWritten(bytes.length);
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
        for (StreamListener listener : listeners) {
            // Only length is reported, not the offset or the array size: writing 4 bytes from
            // offset 10 reports 4.
            listener.onBytesWritten(length);
        }
    }
}
