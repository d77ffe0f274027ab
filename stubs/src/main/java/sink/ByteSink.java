// Stand-in for an unserved library's byte sink: where written bytes go.
package sink;

import java.io.IOException;

public interface ByteSink {
    void write(byte[] source, int offset, int byteCount) throws IOException;

    void flush();

    void close();
}
