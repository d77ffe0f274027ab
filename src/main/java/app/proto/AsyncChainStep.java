/*
 * Runs one asynchronous step of a file-group download, with kind choosing the body of apply and
 * the Object fields read under different casts for each kind. Kind 0 looks up one file's store
 * entry and chains two GroupFileStep stages. Kind 1 starts a download future for each non-excluded
 * file of the input group and joins them. Other kinds save a group record. All chained stages run
 * on the owner's executor.
 */
package app.proto;

import android.os.Build;

import app.encoding.GroupDownloadCombiner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AsyncChainStep implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final FileGroupManager owner;
    public final Object extra;

    /**
     * Serves kinds 0 and 1; the runtime types of the arguments must match that branch's casts, or
     * apply throws ClassCastException.
     */
    public AsyncChainStep(FileGroupManager owner, GeneratedMessageLite first, GeneratedMessageLite second, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Always sets kind 2, which reaches the default branch of apply.
     */
    public AsyncChainStep(FileGroupManager owner, Listener second, ServiceFailureException extra, FileGroup first) {
        this.kind = 2;
        this.owner = owner;
        this.second = second;
        this.extra = extra;
        this.first = first;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 0: {
                FileGroupManager manager = this.owner;
                FileGroup group = (FileGroup) this.first;
                Profile profile = (Profile) this.second;
                Options options = (Options) this.extra;
                Void unused = (Void) input;
                // The first GroupFileStep handles a FileStoreException from findFile instead of
                // letting it fail the chain; the second step runs only after the lookup or its
                // recovery completes.
                return Util.transformAsync(
                        Util.catchingAsync(manager.fileStore.findFile(options), FileStoreException.class, new GroupFileStep(manager, options, group, profile), manager.executor),
                        new GroupFileStep(manager, profile, group, options, 0), manager.executor);
            }
            case 1: {
                FileGroupManager manager = this.owner;
                Context2 context = (Context2) this.first;
                Listener listener = (Listener) this.second;
                Function2 callback = (Function2) this.extra;
                FileGroup group = (FileGroup) input;
                Objects.requireNonNull(manager);
                // An explicit context overrides the group's own conditions; null means the group's
                // conditions are used.
                Context2 groupContext = context == null ? group.getConditions() : context;
                ArrayList futuresArray = new ArrayList<>();
                for (Profile profile : (List<Profile>) group.getFiles()) {
                    if (!FileFilter.isExcluded(profile)) {
                        Options optionsGroup = Util.buildOptions(profile, group.getKeyConfig());
                        ListenableFuture futureByte;
                        // On API 30 and later the download is chained behind a store lookup and a
                        // status step, so FileDownloadStep starts only after both finish; earlier
                        // versions start the download at once.
                        if (Build.VERSION.SDK_INT >= 30) {
                            futureByte = Util.transformAsync(
                                    Util.transformAsync(
                                            Util.catchingAsync(manager.fileStore.findFile(optionsGroup), FileStoreException.class, new FileStatusStep(manager, optionsGroup, group, profile), manager.executor),
                                            new FileStatusStep(manager, group, profile, optionsGroup), manager.executor),
                                    new FileDownloadStep(manager, listener, profile, optionsGroup, groupContext, group), manager.executor);
                        } else {
                            try {
                                futureByte = manager.fileStore.downloadFile(listener, profile, optionsGroup, groupContext, group.getDownloadTag(), group.getDownloadExtras());
                            } catch (RuntimeException e) {
                                // A synchronous RuntimeException from downloadFile becomes a
                                // failed future with UNKNOWN_ERROR, so the loop goes on with the
                                // other files and this failure reaches the aggregate like any
                                // other.
                                FailureBuilder failureBuilder = new FailureBuilder(1);
                                failureBuilder.code = FailureCode.UNKNOWN_ERROR;
                                failureBuilder.cause = e;
                                ServiceFailureException failure = failureBuilder.build();
                                futureByte = new FailedFuture(failure);
                            }
                        }
                        futuresArray.add(futureByte);
                    }
                }
                ImmutableList futures = ImmutableList.copyOf(futuresArray);
                // The combiner gets the mutable list, while the aggregate watches the immutable
                // copy of the same futures in the same order.
                GroupDownloadCombiner combiner = new GroupDownloadCombiner(manager, listener, group, callback, futuresArray);
                Executor executor = manager.executor;
                return new AggregateFuture(futures, false, executor, combiner);
            }
            default: {
                FileGroupManager manager = this.owner;
                Listener listener = (Listener) this.second;
                ServiceFailureException failure = (ServiceFailureException) this.extra;
                FileGroup group = (FileGroup) this.first;
                Void unused = (Void) input;
                Objects.requireNonNull(manager);
                // Records the group's id and status together with the listener and the failure
                // passed at construction.
                return manager.saveGroupRecord(listener, failure, group.getGroupId(), group.getGroupStatus());
            }
        }
    }
}
