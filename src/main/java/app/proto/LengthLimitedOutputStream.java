/*
 * Output stream that passes writes to a byte sink while holding the total to an expected length,
 * where -1 means no limit. Closing marks the owning data source closed and fails if fewer bytes
 * arrived than expected; later writes fail and later flushes are ignored.
 */
package app.proto;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

public final class LengthLimitedOutputStream extends OutputStream {
    public final StreamDataSourceBase owner;
    public final long expectedLength;
    public final sink.ByteSink delegate;
    /**
     * Counts the bytes accepted so far; it is checked against expectedLength in both write and
     * close.
     */
    public long bytesWritten;

    public LengthLimitedOutputStream(StreamDataSourceBase streamDataSourceBase, long length, sink.ByteSink delegate) {
        owner = streamDataSourceBase;
        expectedLength = length;
        this.delegate = delegate;
    }


        @Override
        public final void close() throws ProtocolException {
            // The owner is marked closed before the length check, so the stream counts as closed
            // even when this throws.
            owner.closed = true;
            if (expectedLength != -1 && bytesWritten < expectedLength) {
                long et = expectedLength;
                long wr = bytesWritten;
                throw new ProtocolException("expected " + et + " bytes but received " + wr);
            }
            delegate.close();
        }

        @Override
        public final void flush() {
            if (owner.closed) {
                return;
            }
            delegate.flush();
        }

        @Override
        public final void write(int oneByte) throws IOException {
            // A single byte goes through the array write, so the closed check and the length limit
            // apply to it as well.
            write(new byte[]{(byte) oneByte}, 0, 1);
        }

        @Override
        public final void write(byte[] source, int offset, int byteCount) throws IOException {
            if (owner.closed) {
                throw new IOException("closed");
            }
            // The limit is checked before counting: with 10 expected and 8 written, writing 3
            // throws "expected 10 bytes but received 11" and the count stays 8.
            if (expectedLength != -1 && bytesWritten + byteCount > expectedLength) {
                long et = expectedLength;
                long wr = bytesWritten;
                throw new ProtocolException("expected " + et + " bytes but received " + (wr + byteCount));
            }
            // The count goes up before the sink write, so a write that fails still counts.
            bytesWritten += byteCount;
            try {
                delegate.write(source, offset, byteCount);
            } catch (InterruptedIOException e) {
                // Interruption is reported as a socket timeout with the same message; the original
                // exception is not attached as the cause.
                throw new SocketTimeoutException(e.getMessage()) ;
            }
        }
    }
