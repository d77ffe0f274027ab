/*
 * Follow-up step that acts on a boolean result. On true it deletes the local copy for the stored
 * URI and finishes with an immediate null future. On false it asks the FileGroupManager to maybe
 * download the file, using the stored options and timestamp.
 */
package app.proto;

import android.net.Uri;

import java.util.Objects;

public final class UploadTask implements Function2 {

  public final FileGroupManager handler;
  public final Uri uri;
  public final ConfigHolder schema;
  public final Profile dataSource;
  public final Options options;
  public final long timestamp;

  public UploadTask(
    FileGroupManager manager, Uri uri, ConfigHolder schema, Profile entry, Options options, long timestamp) {
    this.handler = manager;
    this.uri = uri;
    this.schema = schema;
    this.dataSource = entry;
    this.options = options;
    this.timestamp = timestamp;
  }

  @Override
  public final ListenableFuture apply(Object result) {
    FileGroupManager manager = this.handler;
    Uri uri = this.uri;
    ConfigHolder schema = this.schema;
    Profile profile = this.dataSource;
    Options options = this.options;
    long timestamp = this.timestamp;
    Boolean success = (Boolean) result;
    Objects.requireNonNull(manager);
    ListenableFuture future;
    // Unboxing the result here throws NullPointerException if the previous stage produced null.
    if (success) {
      manager.deleteLocalCopy(uri, schema, profile);
      future = ImmediateFuture.NULL;
    } else {
      future = manager.maybeDownloadFile(schema, profile, options, timestamp);
    }

    return future;
  }
}
