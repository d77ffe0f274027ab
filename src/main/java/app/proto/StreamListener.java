/*
 * Counts the bytes written and read through a stream and keeps a callback for closing; the
 * counters are plain longs with no synchronization.
 */
package app.proto;

public class StreamListener {
    public interface CloseCallback {
        void onClose();
    }

    public final CloseCallback closeCallback;
    public long bytesWritten;
    public long bytesRead;

    public StreamListener(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void onBytesWritten(int count) {
        bytesWritten += count;
    }

    public void onBytesRead(int count) {
        bytesRead += count;
    }
}
