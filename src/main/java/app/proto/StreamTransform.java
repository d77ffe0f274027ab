/*
 * Wraps an input stream so that reads pass through an extra layer.
 */
package app.proto;

import java.io.InputStream;

public interface StreamTransform {
    InputStream wrapForRead(InputStream in);
}
