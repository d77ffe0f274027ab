/*
 * Continues a file group's handling according to its download state. Failed or pending states pass
 * straight through as an immediate future. A downloaded group instead runs a fixed chain of
 * asynchronous steps on the manager's executor. Each step receives the previous step's result, so
 * their order sets the data flow, and the last step builds the result from the group to update.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class DownloadStateChain implements Function2 {
    public final FileGroupManager fileGroupManager;
    public final ConfigHolder fileGroup;
    public final Function2 packageUtil;
    public final Context2 downloadStatus;
    public final ConfigHolder groupToUpdate;

    public DownloadStateChain(FileGroupManager fileGroupManager, ConfigHolder fileGroup, Function2 packageUtil, Context2 downloadStatus, ConfigHolder groupToUpdate) {
        this.fileGroupManager = fileGroupManager;
        this.fileGroup = fileGroup;
        this.packageUtil = packageUtil;
        this.downloadStatus = downloadStatus;
        this.groupToUpdate = groupToUpdate;
    }

    @Override // app.proto.Function2
    public final ListenableFuture apply(Object obj) throws Exception {
        ListenableFuture apply;
        DownloadState fileGroupDownloadState = (DownloadState) obj;
        FileGroupManager fileGroupManager = this.fileGroupManager;
        ConfigHolder fileGroup = this.fileGroup;
        Function2 packageUtil = this.packageUtil;
        Context2 downloadStatus = this.downloadStatus;
        ConfigHolder groupToUpdate = this.groupToUpdate;
        Objects.requireNonNull(fileGroupManager);
        // FAILED and PENDING short-circuit here; any other state must be DOWNLOADED, or
        // Preconditions.verify fails.
        if (fileGroupDownloadState == DownloadState.FAILED || fileGroupDownloadState == DownloadState.PENDING) {
            Objects.requireNonNull(fileGroup);
            apply = Util.immediateFuture(fileGroupDownloadState);
        } else {
            Preconditions.verify(fileGroupDownloadState == DownloadState.DOWNLOADED);
            // The chain starts from packageUtil applied to fileGroup. It then runs status refresh,
            // group refresh, status apply, group apply, status save and manager cleanup, and ends
            // with GroupResultStep. Each stage receives the previous stage's result, and every
            // stage runs on fileGroupManager.executor.
            apply = Util.transform(Util.transformAsync(Util.transformAsync(Util.transformAsync(Util.transformAsync(Util.transformAsync(Util.transformAsync(ListenableNode.from(packageUtil.apply(fileGroup)), new StatusRefreshStep(fileGroupManager, fileGroup, downloadStatus), fileGroupManager.executor), new GroupRefreshStep(fileGroupManager, fileGroup, 0), fileGroupManager.executor), new StatusApplyStep(fileGroupManager, downloadStatus, 1), fileGroupManager.executor), new GroupApplyStep(fileGroupManager, downloadStatus, groupToUpdate, 1), fileGroupManager.executor), new StatusSaveStep(fileGroupManager, downloadStatus, 1), fileGroupManager.executor), new ManagerCleanupStep(fileGroupManager, 2), fileGroupManager.executor), new GroupResultStep(fileGroupManager, groupToUpdate), fileGroupManager.executor);
        }
        return apply;
    }
}
