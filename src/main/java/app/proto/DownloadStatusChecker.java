/*
 * Adds one file's details to a file group details builder. When the group status is neither
 * DOWNLOADED nor PENDING_CUSTOM_VALIDATION, the details are built from the file's id, size,
 * checksum and optional extra, and the builder is returned at once. Otherwise the download manager
 * is initialized, the file goes through FileTransformFunction, and FileUriFunction finishes the
 * builder.
 */
package app.proto;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DownloadStatusChecker implements Function2 {
    public final FileGroupStatus fileGroupDetailStatus;
    public final Owner downloadManager;
    public final Profile fileGroup;
    public final ConfigHolder clientFileGroup;
    public final FileStorage fileStorage;
    public final Executor executor;

    public DownloadStatusChecker(FileGroupStatus fileGroupDetailStatus, Owner mobileDataDownloadManagerBase, Profile fileGroup, ConfigHolder clientFileGroup, FileStorage synchronousFileStorage, Executor executor) {
        this.fileGroupDetailStatus = fileGroupDetailStatus;
        this.downloadManager = mobileDataDownloadManagerBase;
        this.fileGroup = fileGroup;
        this.clientFileGroup = clientFileGroup;
        this.fileStorage = synchronousFileStorage;
        this.executor = executor;
    }

    @Override // app.proto.Function2
    public final ListenableFuture apply(Object obj) {
        Builder builder = (FileGroupDetailsBuilder) obj;
        FileDetails fileDetails;
        if (this.fileGroupDetailStatus != FileGroupStatus.DOWNLOADED && this.fileGroupDetailStatus != FileGroupStatus.PENDING_CUSTOM_VALIDATION) {
            // hasExtra guards getExtra, so a file without extra passes null in that slot.
            fileDetails = FileDetailsUtil.createFile(this.fileGroup.getFileId(), this.fileGroup.getByteSize(), this.fileGroup.getChecksum(), null, this.fileGroup.hasExtra() ? this.fileGroup.getExtra() : null);
            // Copy-on-write guard: a builder that has already been built is copied by copyOnWrite
            // and marked unbuilt before its instance is changed.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            FileGroupDetails.addFile((FileGroupDetails) builder.instance, fileDetails);
            return Util.immediateFuture(builder);
        }
        Objects.requireNonNull(this.downloadManager);
        MddLog.debug("%s getDataFileUri %s %s", "MDDManager", this.fileGroup.getFileId(), this.clientFileGroup.getGroupName());
        // The initialize and transform steps run on the download manager's executor, while the
        // final FileUriFunction step runs on the executor given to this checker.
        return Util.transformAsync(Util.transformAsync(this.downloadManager.initialize(), new FileTransformFunction(this.downloadManager, this.fileGroup, this.clientFileGroup, 2), this.downloadManager.executor), new FileUriFunction(this.fileStorage, builder, this.fileGroup, 0), this.executor);
    }
}
