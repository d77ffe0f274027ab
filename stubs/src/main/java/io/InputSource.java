// Stand-in for an unserved library's byte source: where read bytes come from.
package io;

import java.io.IOException;

public interface InputSource {
    int read(byte[] target, int offset, int byteCount) throws IOException;
}
