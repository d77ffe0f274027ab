/*
 * Checks a file group's files before continuing. When URI validation is enabled, checkUris is set
 * and the group is non-null and eligible, one future per file fetches and checks its URI. Those
 * results are combined, and an IOException turns into a fallback result. Otherwise validation
 * counts as passed. ValidationResultFunction then receives the outcome together with the group.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ReadyFileValidator implements Function2 {
    public final FileGroupManager fileGroupManager;
    public final boolean checkUris;

    public ReadyFileValidator(FileGroupManager fileGroupManager, boolean checkUris) {
        this.fileGroupManager = fileGroupManager;
        this.checkUris = checkUris;
    }

    @Override // app.proto.Function2
    public final ListenableFuture apply(Object obj) {
        ConfigHolder fileGroup = (ConfigHolder) obj;
        ListenableFuture validateUris;
        if (this.fileGroupManager.featureFlags.isUriValidationEnabled() && fileGroup != null && this.checkUris && FileGroupUtil.isEligible(fileGroup)) {
            // Sizing the list to the file count up front avoids growth while one future per file
            // is added.
            ArrayList arrayList = new ArrayList(fileGroup.getFileCount());
            Iterator it = fileGroup.getFiles().iterator();
            while (it.hasNext()) {
                Profile file = (Profile) it.next();
                arrayList.add(Util.transformAsync(this.fileGroupManager.getFileUri(file, fileGroup), new TaskCallback(this.fileGroupManager, file, fileGroup, 1), this.fileGroupManager.executor));
            }
            ImmutableList files = ImmutableList.copyOf(arrayList);
            CombinedResult combiner = CombinedResult.INSTANCE;
            Executor executor = this.fileGroupManager.executor;
            // CombinedFuture gathers the per-file futures; only IOException is caught, so other
            // failures propagate.
            validateUris = Util.catching(new CombinedFuture(files, true, executor, combiner), IOException.class, new ValidationFallback(fileGroup, 0), this.fileGroupManager.executor);
        } else {
            validateUris = Util.immediateFuture(Boolean.TRUE);
        }
        return Util.transformAsync(validateUris, new ValidationResultFunction(fileGroup), this.fileGroupManager.executor);
    }
}
