/*
 * Wraps a stream, tells each listener how many bytes each read returned, and runs each listener's
 * close callback when the stream is closed.
 */
package app.proto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MonitorInputStream extends FilterInputStream {
    public static final int MARKER = 0;

    public final List<StreamListener> listeners;

    public MonitorInputStream(InputStream in, List<StreamListener> listeners) {
        super(in);
        this.listeners = listeners;
    }

    @Override
    public int read() throws IOException {
        int value = in.read();
        // End of stream (-1) reports nothing; a byte read reports a count of 1.
        if (value != -1) {
            report(1);
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = in.read(buffer, offset, length);
        // Only positive counts are reported: a read that fills 512 of 1024 requested bytes reports
        // 512, while 0 or -1 reports nothing. FilterInputStream's read(byte[]) calls this method,
        // so it is counted too.
        if (count > 0) {
            report(count);
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            for (StreamListener listener : listeners) {
                listener.closeCallback.onClose();
            }
        }
    }

    private void report(int count) {
        for (StreamListener listener : listeners) {
            listener.onBytesRead(count);
        }
    }
}
