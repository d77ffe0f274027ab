/*
 * Mutable holder grouping a storage backend, a file store, input and output lists, and source and
 * destination URIs.
 */
package app.proto;

import android.net.Uri;

import java.util.List;

public final class DownloadRequestHolder {
    public StorageBackend accessor;
    public FileStorage store;
    public List inputs;
    public List outputs;
    public Uri sourceUri;
    public Uri destUri;
}
