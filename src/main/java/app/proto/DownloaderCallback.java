/*
 * Acts as one asynchronous step whose behaviour, and the meaning of its four untyped slots, depend
 * on kind. Kind 0 takes a Boolean that decides whether a file group manager update runs. Any other
 * kind takes a shared file looked up earlier, changes its status and stores it. Each path returns
 * a future for the next stage of the chain, and reports a missing shared file as a failed future
 * rather than by throwing.
 */
package app.proto;

import java.util.concurrent.Executor;

public final class DownloaderCallback implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * The caller must put objects of the types that apply casts to into the matching slots; a
     * wrong type fails with ClassCastException only when apply runs.
     */
    public DownloaderCallback(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (this.kind) {
            case 0: {
                ItemHolder itemHolder = (ItemHolder) this.first;
                Context2 context = (Context2) this.second;
                ConfigHolder configHolder = (ConfigHolder) this.third;
                Function2 nextStep = (Function2) this.fourth;
                Boolean shouldUpdate = (Boolean) input;
                // The Boolean is unboxed here, so a null input throws NullPointerException; false
                // skips the update and reports success at once.
                if (shouldUpdate) {
                    ListenableFuture updated = itemHolder.manager.update(context, configHolder, true, nextStep);
                    UpdateResultFunction resultFunction = new UpdateResultFunction(itemHolder, configHolder);
                    Executor executor = itemHolder.executor;
                    // The update's result is mapped by UpdateResultFunction on the item holder's
                    // executor.
                    return Util.transform(updated, FunctionWrapper.wrap(resultFunction), executor);
                }
                return Util.immediateFuture(Boolean.TRUE);
            }
            default: {
                FileKey fileKey = (FileKey) this.first;
                FileStatus status = (FileStatus) this.second;
                SharedFileStore store = (SharedFileStore) this.third;
                Executor executor = (Executor) this.fourth;
                GeneratedMessageLite sharedFile = (SharedFile) input;
                // A missing shared file becomes a failed future carrying
                // SHARED_FILE_NOT_FOUND_ERROR, so callers see the error through the future.
                if (sharedFile == null) {
                    LogUtil.warn("%s: Shared file not found, newFileKey = %s", "DownloaderCallbackImpl", fileKey);
                    ExceptionBuilder errorBuilder = new ExceptionBuilder(1);
                    errorBuilder.code = ErrorCode.SHARED_FILE_NOT_FOUND_ERROR;
                    DownloadException exception = errorBuilder.build();
                    return new FailedFuture(exception);
                }
                // The stored message is copied into a builder, so the status change applies only
                // to the new copy written back under the same key.
                SharedFileBuilder builder = (SharedFileBuilder) sharedFile.toBuilder();
                builder.setStatus(status);
                return Util.transformAsync(store.write(fileKey, (SharedFile) builder.build()), new FileKeyCallback(fileKey, 1), executor);
            }
        }
    }
}
