/*
 * Wraps a file output stream so that it can be handed to sync monitors.
 */
package app.proto;

import java.io.FileOutputStream;

public final class SyncableStream {
    public final FileOutputStream output;

    public SyncableStream(FileOutputStream output) {
        this.output = output;
    }
}
