/*
 * Continues file processing once a group has been verified. apply reads the count, timestamp and
 * fingerprint from the verified group and builds a file uri from the store's context and storage
 * factory, the user id in the options and the file's display name. When no uri can be built, the
 * result is a failed future with UNABLE_TO_CREATE_FILE_URI_ERROR instead. The uri future then
 * passes through a ServiceCallback and a FileReadyCallback, both on the store's executor.
 */
package app.proto;

import android.net.Uri;

import app.proto.q8;

import java.util.List;

/**
 * Resolves the shared file uri for a verified group and continues with the file's processing.
 */
public final class SharedFileCallback implements Function2 {
  public final Store store;
  public final ResponseBuilder groupBuilder;
  /**
   * Despite the name, this holds the Options; its user id is used for the uri, and it is also
   * passed to both callbacks.
   */
  public final Options file;
  public final String packageName;
  public final Context2 group;
  public final Profile fileInfo;
  public final ListenerType listener;
  public final SharingOptions sharingOptions;
  public final int version;
  /**
   * Passed unchanged to FileReadyCallback.
   */
  public final List ret;

  @Override
  public final q8 apply(Object object) {
    final ConfigHolder verifiedGroup = (ConfigHolder) object;
    // These values are read here, before any asynchronous step, and then handed to
    // FileReadyCallback.
    int count = verifiedGroup.getCount();
    long timestamp = verifiedGroup.getTimestamp();
    String fingerprint = verifiedGroup.getFingerprint();
    int userId = file.getUserId();
    String displayName = fileInfo.getDisplayName();
    // generate file uri as the shared file storage uri
    Uri uri = FileUris.buildFileUri(store.context, userId, packageName, displayName, store.storageFactory, false);
    q8 getFileUriFuture;
    // A null uri does not throw. It becomes a FailedFuture carrying a ServiceFailureException, so
    // the error reaches the chain below as a failed future.
    if (uri == null) {
      Logger.error("%s: Failed to get file uri!", "SharedFileManager");
      FailureBuilder failureBuilder = new FailureBuilder(1);
      failureBuilder.code = ErrorCode.UNABLE_TO_CREATE_FILE_URI_ERROR;
      ServiceFailureException failure = failureBuilder.build();
      getFileUriFuture = new FailedFuture(failure);
    } else {
      getFileUriFuture = Util.immediate(uri);
    }

    // The ServiceCallback stage runs on the result of getFileUriFuture and is passed the group
    // builder and the options.
    q8 checkedUriFuture =
        Util.transform(ListenableNode.of(getFileUriFuture), new ServiceCallback(store,
            this.groupBuilder, this.file, 4), this.store.executor);

    // FileReadyCallback receives getFileUriFuture itself as well as the output of the checked
    // stage, so it can read the uri directly.
    return Util.transform(checkedUriFuture, new FileReadyCallback(this.store, getFileUriFuture,
                                                                  this.listener,
                                                                  this.fileInfo,
                                                                  this.file,
                                                                  this.group,
                                                                  count,
                                                                  timestamp,
                                                                  fingerprint,
                                                                  this.sharingOptions, this.version,
                                                                  this.ret),
        this.store.executor);
  }

  public SharedFileCallback(Store store,
                            ResponseBuilder groupBuilder,
                            Options file,
                            String packageName,
                            Context2 group,
                            Profile fileInfo,
                            ListenerType listener,
                            SharingOptions sharingOptions,
                            int version,
                            List ret) {
    this.store = store;
    this.groupBuilder = groupBuilder;
    this.file = file;
    this.packageName = packageName;
    this.group = group;
    this.fileInfo = fileInfo;
    this.listener = listener;
    this.sharingOptions = sharingOptions;
    this.version = version;
    this.ret = ret;
  }
}
