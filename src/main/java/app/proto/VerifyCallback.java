/*
 * Step run once a download state is known. A state other than DOWNLOADED, compared by reference,
 * comes back unchanged as an immediate future. DOWNLOADED writes verifiedGroup under groupKey to
 * the manager's group store, and once that write completes, verifyFunction runs on its result on
 * the manager's executor.
 */
package app.proto;

public final class VerifyCallback implements Function2 {
    public final FileGroupManager manager;
    public final ConfigHolder group;
    public final Function2 verifyFunction;
    public final Context2 groupKey;
    public final ConfigHolder verifiedGroup;

    public VerifyCallback(FileGroupManager manager, ConfigHolder group, Function2 verifyFunction, Context2 groupKey,
            ConfigHolder verifiedGroup) {
        this.manager = manager;
        this.group = group;
        this.verifyFunction = verifyFunction;
        this.groupKey = groupKey;
        this.verifiedGroup = verifiedGroup;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        if (input != DownloadState.DOWNLOADED) {
            return Util.immediate(input);
        }
        return Util.transform(manager.groupStore.putGroup(groupKey, verifiedGroup), verifyFunction, manager.executor);
    }
}
