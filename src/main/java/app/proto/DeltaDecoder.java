/*
 * Declares one decode step that takes no arguments and may throw IOException.
 */
package app.proto;

import java.io.IOException;

public interface DeltaDecoder {
    void decode() throws IOException;
}
