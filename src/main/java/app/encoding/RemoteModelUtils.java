/*
 * Holds one shared LogWrapper whose tag prefix is fixed at class load; the class cannot be
 * instantiated.
 */
package app.encoding;

import app.proto.LogWrapper;

public final class RemoteModelUtils {
    public static final LogWrapper logger = new LogWrapper("MLKit:");

    private RemoteModelUtils() {
    }
}
