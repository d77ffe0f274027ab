package app.proto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;

import app.proto.bn;
import app.proto.q8;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * A class that handles file group downloads
 */
public final class FileGroupManager {
  public final Context context;
  public final EventLogger store;
  public final GroupStore groupStore;
  public final Store fileStore;
  public final TimestampSource clock;
  public final Executor executor;
  public final Instant storageFactory;
  public final FileSystem fileSystem;
  public final Instant backend;
  public final FeatureFlags featureFlags;

  /**
   * Checks whether two groups carry the same metadata.
   */
  public static boolean groupsMatch(ConfigHolder local, ConfigHolder remote) {
    if (remote.getTimestamp() != local.getTimestamp()) {
      return false;
    }
    if (!remote.getFingerprint().equals(local.getFingerprint())) {
      return false;
    }
    if (remote.getCount() != local.getCount()) {
      return false;
    }
    if (!local.getChecksum().equals(remote.getChecksum())) {
      return false;
    }
    if (remote.getFlags() != local.getFlags()) {
      return false;
    }
    if (remote.getExpirationSeconds() != local.getExpirationSeconds()) {
      return false;
    }
    if (!remote.getPolicy().equals(local.getPolicy())) {
      return false;
    }
    if (remote.getVersion() != local.getVersion()) {
      return false;
    }
    return remote.getMinVersion() == local.getMinVersion();
  }

  public static void logFileEvent(
      EventLogger store, ConfigHolder group, Profile file, int eventType) {
    // Generate a log event based on provided parameters
    bn logEventProto = LogEvent.newBuilder();
    if (logEventProto.d) {
      logEventProto.p();
      logEventProto.d = false;
    }
    LogEvent.setEventType((LogEvent) logEventProto.c, eventType);
    String groupName = group.getName();
    if (logEventProto.d) {
      logEventProto.p();
      logEventProto.d = false;
    }
    LogEvent.setGroupId((LogEvent) logEventProto.c, groupName);
    int count = group.getCount();
    if (logEventProto.d) {
      logEventProto.p();
      logEventProto.d = false;
    }
    LogEvent.setCount((LogEvent) logEventProto.c, count);
    long timestamp = group.getTimestamp();
    if (logEventProto.d) {
      logEventProto.p();
      logEventProto.d = false;
    }
    LogEvent.setTimestamp((LogEvent) logEventProto.c, timestamp);
    String fingerprint = group.getFingerprint();
    if (logEventProto.d) {
      logEventProto.p();
      logEventProto.d = false;
    }
    LogEvent.setAuthority((LogEvent) logEventProto.c, fingerprint);
    String fileName = file.getName();
    if (logEventProto.d) {
      logEventProto.p();
      logEventProto.d = false;
    }
    LogEvent.setFileName((LogEvent) logEventProto.c, fileName);
    LogEvent event = (LogEvent) logEventProto.n();
  }

  /**
   * Checks, file by file starting at {@code currentIndex}, that the files of the group are ready.
   *
   * @param group The group manifest proto
   * @return A future that resolves to true once the last file has been checked
   */
  public final q8 allFilesReady(ConfigHolder group, int currentIndex, int count) {
    if (currentIndex < count) {
      Profile file = group.getFile(currentIndex);
      if (ProfileUtil.isPlaceholder(file)) {
        return allFilesReady(group, currentIndex + 1, count);
      }
      Options options = Util.getOptions(file, group.getVersion());
      q8 loadFileFuture = fileStore.fileTable.read(options);
      q8 verifyFileFuture =
          Util.transform(loadFileFuture, new FileCallback(fileStore, options, 5), fileStore.executor);
      return Util.transform(
          verifyFileFuture,
          new AllFilesCallback(this, group, currentIndex, count),
          executor);
    } else {
      return Util.immediate(true);
    }
  }

  /**
   * Loads the stored state of a single file and continues with its download.
   */
  public final q8 maybeDownloadFile(
      ConfigHolder group, Profile file, Options options, long timeoutMs) {
    q8 loadProfileFuture = fileStore.files(options);
    q8 verifyFileFuture =
        Util.transform(
            loadProfileFuture,
            new DownloadCallback(fileStore, timeoutMs, options),
            fileStore.executor);
    return Util.transform(
        verifyFileFuture,
        new FileGroupCallback(this, file, group, 2),
        executor);
  }

  /**
   * Stamps the group's version record with the current time and checks the status of the group's
   * files before continuing the verification.
   */
  public final q8 verifyGroup(
      Context2 groupKey, ConfigHolder group, boolean forced, Function2 verifyFunction) {
    Logger.debug(
        "%s: Verify group: %s, remove pending version: %s",
        "FileGroupManager", group.getName(), true);
    long currentTimeMillis = clock.currentTimeMillis();
    bn pendingVersionBuilder = (VersionRecordBuilder) group.getVersionRecord().p();
    if (pendingVersionBuilder.d) {
      pendingVersionBuilder.p();
      pendingVersionBuilder.d = false;
    }
    VersionRecord.setTimestamp((VersionRecord) pendingVersionBuilder.c, currentTimeMillis);
    VersionRecord pendingVersion = (VersionRecord) pendingVersionBuilder.n();
    VerifiedGroupBuilder pendingGroupBuilder = (VerifiedGroupBuilder) group.p();
    pendingGroupBuilder.setVersion(pendingVersion);
    ConfigHolder verifiedGroup = (ConfigHolder) pendingGroupBuilder.n();

    q8 loadGroupFuture = getGroupStatus(group, false, false, 0, group.getFilesCount());
    return Util.transform(ListenableNode.of(loadGroupFuture), new VerifyCallback(this, group, verifyFunction, groupKey, verifiedGroup), executor);
  }

  /*
   * Acquires an android-sharing lease for a file and stores the shared file's metadata.
   *
   * @param group The group to which this file belongs.
   * @param file The file owning the lease.
   * @param lease Stored metadata about the file.
   * @param fileOptions The options to use for the operation.
   * @param sharedFileId ID of the shared file; the stored file name is prefixed with
   *     "android_shared_".
   * @param expiryTimeMillis Time when the lease should expire.
   * @param eventType The code of the event logged when the lease is already held.
   */
  public final q8 acquireShareLease(
      ConfigHolder group,
      Profile file,
      MapValue lease,
      Options fileOptions,
      String sharedFileId,
      long expiryTimeMillis,
      int eventType)
      throws SharingException {
    // check if android-sharing lease is already stored
    if (lease.isLeased() && expiryTimeMillis <= lease.getLeaseExpiry()) {
      logFileEvent(this.store, group, file, eventType);
      return Util.immediate(true);
    }

    // extend lease if needed
    long newExpiryMillis = Math.max(expiryTimeMillis, lease.getLeaseExpiry());
    int eventCode = 0;
    String description = "";
    Context appContext = context;
    FileSystem storage = fileSystem;
    // acquire lease
    try {
      LeaseUriFormat leaseUriFormat = LeaseUris.FORMAT;
      LeaseUriBuilder leaseUriBuilder = new LeaseUriBuilder(appContext);
      leaseUriBuilder.setLease(sharedFileId, newExpiryMillis);
      Uri leaseUri = leaseUriBuilder.build();
      OutputStream stream = (OutputStream) new OutputStreamOpener().open(storage.resolve(leaseUri));
      if (stream != null) {
        stream.close();
      }
    } catch (UnsupportedFileStorageException e) {
      if (!TextUtils.isEmpty(e.getMessage())) {
        description = e.getMessage();
      }

      Logger.warn("%s: Failed to share file %s, file group %s. UnsupportedFileStorageOperation was thrown with message \"%s\"", "AndroidSharingUtil", file.getName(), group.getName(), description);
      String prefix = "UnsupportedFileStorageOperation was thrown: ";
      description = prefix + description;
      eventCode = 24;
    } catch (MalformedLeaseUriException e) {
      Logger.errorFormat("%s: Malformed lease uri file %s, file group %s", "AndroidSharingUtil", file.getName(), group.getName());
      String format = "Malformed lease Uri for file %s, group %s";
      description = String.format(format, file.getName(), group.getName());
      eventCode = 18;
    } catch (IOException e) {
      Logger.errorFormat("%s: Failed to acquire lease for file %s, file group %s", "AndroidSharingUtil", file.getName(), group.getName());
      String format = "Error while acquiring lease for file %s, group %s";
      description = String.format(format, file.getName(), group.getName());
      eventCode = 20;
    }

    if (eventCode != 0) {
      throw new SharingException(eventCode, description);
    } else {
      // lease acquired successfully; store the shared file's metadata
      ResponseBuilder sharedFileBuilder = MapValue.newBuilder();
      sharedFileBuilder.setStatus(FileStatus.DOWNLOAD_COMPLETE);
      String fileName = "android_shared_" + sharedFileId;
      if (sharedFileBuilder.d) {
        sharedFileBuilder.p();
        sharedFileBuilder.d = false;
      }
      MapValue.setFileName((MapValue) sharedFileBuilder.c, fileName);
      if (sharedFileBuilder.d) {
        sharedFileBuilder.p();
        sharedFileBuilder.d = false;
      }
      MapValue.setAndroidShared((MapValue) sharedFileBuilder.c);
      if (sharedFileBuilder.d) {
        sharedFileBuilder.p();
        sharedFileBuilder.d = false;
      }
      MapValue.setLeaseExpiry((MapValue) sharedFileBuilder.c, newExpiryMillis);
      if (sharedFileBuilder.d) {
        sharedFileBuilder.p();
        sharedFileBuilder.d = false;
      }
      MapValue.setSharingChecksum((MapValue) sharedFileBuilder.c, sharedFileId);
      MapValue sharedFile = (MapValue) sharedFileBuilder.n();

      q8 saveFileFuture = fileStore.fileTable.write(fileOptions, sharedFile);

      return Util.transform(
              saveFileFuture,
              new DeleteCallback(this, file, group, eventType, newExpiryMillis),
              executor);
    }
  }

  /**
   * Retrieves the status of the group by checking if each file has been downloaded. A group is
   * downloaded only if all files in it have been downloaded.
   *
   * @param currentIndex Index of the file in the group to query.
   * @return A future containing the status of this group: FAILED, PENDING, DOWNLOADED
   */
  public final q8 getGroupStatus(
      ConfigHolder group,
      boolean failed,
      boolean pending,
      int currentIndex,
      int count) {
    if (currentIndex < count) {
      Profile file = group.getFile(currentIndex);
      if (ProfileUtil.isPlaceholder(file)) {
        // if placeholder, go to next file
        return getGroupStatus(group, failed, pending, currentIndex + 1, count);
      }
      Options options = Util.getOptions(file, group.getVersion());
      q8 loadFileFuture = fileStore.files(options);
      q8 transformedFile = Util.transform(loadFileFuture, ErrorCallback.INSTANCE, fileStore.executor);
      q8 verifyFileFuture = Util.catching(ListenableNode.of(transformedFile), ErrorType.class, new FileCallback(this, group, 1), executor);
      return Util.transform(
          verifyFileFuture, new StatusCallback(this, file, group, failed, pending, currentIndex, count), executor);
    } else if (failed) {
      return Util.immediate(DownloadStatus.FAILED);
    } else if (pending) {
      return Util.immediate(DownloadStatus.PENDING);
    }
    return Util.immediate(DownloadStatus.DOWNLOADED);
  }

  /**
   * Verifies that the isolated file of a group is a symlink to the expected target. If not, throws
   * an {@code IOException}.
   *
   * @param targetUri uri of the file that the symlink is expected to point to
   * @param group group that the file belongs to
   * @throws IOException if the symlink does not point to the expected file
   */
  public final Uri verifySymlink(Uri targetUri, Profile file, ConfigHolder group) throws IOException {
    Uri symlinkUri = ProfileUtil.resolveFile(context, storageFactory, file, group);
    Uri checkTargetUri;
    try {
      String linkTarget = Os.readlink(FileResolver.resolveLocalFile(symlinkUri, context).getAbsolutePath());
      if (linkTarget == null) {
        throw new IOException("Unable to read symlink");
      }
      Pattern symlinkPattern = SymlinkUris.PATTERN;
      SymlinkUriBuilder uriBuilder = new SymlinkUriBuilder(context);
      uriBuilder.setTarget(linkTarget, null);
      checkTargetUri = uriBuilder.build();
    } catch (MalformedLeaseUriException | ErrnoException e) {
      throw new IOException("Unable to read symlink", e);
    }
    if (!fileSystem.exists(symlinkUri) || !checkTargetUri.toString().equals(targetUri.toString())) {
      throw new IOException("Isolated file uri does not exist or points to an unexpected target");
    }
    return symlinkUri;
  }

  /**
   * Checks that the group has not expired and that its app is installed, then adds it.
   */
  public final q8 addGroup(Context2 groupKey, ConfigHolder group)
      throws ExpiredGroupException, SyncException {
    // don't add an expired group
    long millis = group.getExpirationSeconds() == 0L ? Long.MAX_VALUE : TimeUnit.SECONDS.toMillis(group.getExpirationSeconds());
    if (millis <= this.clock.currentTimeMillis()) {
      Logger.info("%s: Trying to add expired group %s.", "FileGroupManager", groupKey.getGroupName());
      throw new ExpiredGroupException();
    } else {
      // check if package for the group exists; error out if not
      boolean isAppInstalled = false;
      String packageName = groupKey.getPackageName();
      try {
        PackageManager packageManager = context.getPackageManager();
        packageManager.getApplicationInfo(packageName, 0);
        isAppInstalled = true;
      } catch (PackageManager.NameNotFoundException e) {
        // the app is not installed
      }
      if (!isAppInstalled) {
        Logger.errorFormat("%s: Trying to add group %s for uninstalled app %s.", "FileGroupManager", groupKey.getGroupName(), groupKey.getPackageName());
        throw new SyncException();
      } else {
        // add group to internal store
        q8 storeGroupFuture = Util.immediate(null);
        if (this.featureFlags.isEnabled() && group.getPolicy().getMode() == 2) {
          q8 saveRecentGroupFuture = this.groupStore.saveRecent(groupKey);
          SaveCallback saveCallback = new SaveCallback(this, groupKey, group);
          Executor executor = this.executor;
          storeGroupFuture = Util.transform(saveRecentGroupFuture, ThreadTrackingWrappers.wrapWithCallback(saveCallback), executor);
        }
        ChainableFuture transformedStoreGroupFuture;
        if (storeGroupFuture instanceof ChainableFuture) {
          transformedStoreGroupFuture = (ChainableFuture) storeGroupFuture;
        } else {
          transformedStoreGroupFuture = new ChainableFuture(storeGroupFuture);
        }

        return transformedStoreGroupFuture
                .then(new GroupAddedCallback(this, groupKey, group, 1), this.executor)
                .then(new ServiceCallback(this, groupKey, group, 2), this.executor);
      }
    }
  }

  /**
   * Helper function to retrieve the file URI stored in the store.
   *
   * @param file The file info in the group to query.
   * @return A future containing the URI of the file.
   */
  public final q8 getFileUri(Profile file, ConfigHolder group) {
    if (ProfileUtil.isPlaceholder(file)) {
      return Util.immediate(Uri.parse(file.getUrl()));
    }
    Options options = Util.getOptions(file, group.getVersion());
    q8 loadFileFuture = fileStore.fileTable.read(options);
    return Util.transform(
            loadFileFuture,
            new UriCallback(fileStore, options, 7),
            fileStore.executor);
  }

  public FileGroupManager(
      Context context,
      EventLogger store,
      Settings downloadOptions,
      GroupStore groupStore,
      Store fileStore,
      TimestampSource clock,
      Instant storage,
      Executor executor,
      Instant storageFactory,
      FileSystem fileSystem,
      Instant backend,
      FeatureFlags flags) {
    this.context = context;
    this.store = store;
    this.groupStore = groupStore;
    this.fileStore = fileStore;
    this.clock = clock;
    this.executor = executor;
    this.storageFactory = storageFactory;
    this.fileSystem = fileSystem;
    this.backend = backend;
    this.featureFlags = flags;
  }

  /**
   * Builds a group record, saves the group key as inactive and continues with the record.
   *
   * @param groupKey the group key.
   * @param service the failure passed on with the record.
   * @param packageVersion the timestamp stored in the record.
   * @param email the authority stored in the record.
   */
  public final q8 saveGroupRecord(
      Context2 groupKey, ServiceFailureException service, long packageVersion, String email) {
    GroupRecordBuilder record = GroupRecord.newBuilder();
    record.setGroupName(groupKey.getGroupName());
    record.setPackageName(groupKey.getPackageName());
    record.setTimestamp(packageVersion);
    record.setAuthority(email);
    GroupStore groupStore = this.groupStore;
    Context2Builder groupKeyBuilder = (Context2Builder) groupKey.p();
    groupKeyBuilder.setActive(false);
    q8 saveRecordFuture = groupStore.save((Context2) groupKeyBuilder.n());
    return Util.transform(saveRecordFuture, new ServiceCallback(this, record, service, 3), executor);
  }

  /**
   * Deletes the local copy of a file that has been shared.
   *
   * @param file file whose copy is deleted
   * @param group group to which the file belongs
   */
  public final void deleteLocalCopy(Uri uri, ConfigHolder group, Profile file) {
    try {
      fileSystem.delete(uri); // delete local copy of the file downloaded on device
    } catch (IOException e) {
      Logger.errorFormat("%s: Failed to delete the local copy after android-sharing the file %s, file group %s", "FileGroupManager", file.getName(), group.getName());
      logFileEvent(this.store, group, file, 23);
    }
  }

  /**
   * Generates a local uri of the file
   *
   * @param file the file
   * @param options Options for reading the file
   * @param lease stored metadata of the file
   * @return Uri of the file
   * @throws SharingException if failed to get the local file uri
   */
  public final Uri getLocalFileUri(Profile file, Options options, MapValue lease)
          throws SharingException {
    Uri localFileUri = FileUris.buildFileUri(
            context, options.getUserId(), lease.getSharedId(), file.getDisplayName(), storageFactory, false);

    if (localFileUri == null) {
      Logger.error("%s: Failed to get file uri!", "FileGroupManager");
      throw new SharingException(28, "Failed to get local file uri");
    }
    return localFileUri;
  }

  /**
   * Update group as active or inactive.
   *
   * @param groupKey the group key.
   * @param active if true, set group as active, otherwise set group as inactive.
   */
  public final q8 setGroupActive(Context2 groupKey, boolean active) {
    Context2Builder groupKeyBuilder = (Context2Builder) groupKey.p();
    groupKeyBuilder.setActive(active);
    Context2 newGroupKey = (Context2) groupKeyBuilder.n();
    q8 saveGroupFuture = groupStore.save(newGroupKey);
    return Util.transform(saveGroupFuture, new ReadyCallback(this, active), executor);
  }

  public Optional handlerProvider = AbsentOptional.INSTANCE;

  public final q8 update(Context2 groupKey, ConfigHolder group, boolean forced, Function2 verifyFunction) {
    return verifyGroup(groupKey, group, forced, verifyFunction);
  }
}
