/*
 * Checks the result of saving a recent group: an explicit false fails with an IOException naming
 * the group, and anything else succeeds with true.
 */
package app.proto;

import java.io.IOException;

public final class SaveCallback implements Function2 {
    public final FileGroupManager manager;
    public final Context2 groupKey;
    public final ConfigHolder group;

    public SaveCallback(FileGroupManager manager, Context2 groupKey, ConfigHolder group) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.group = group;
    }

    @Override
    public final ListenableFuture apply(Object saved) {
        // Null or any non-Boolean input also counts as success.
        if (Boolean.FALSE.equals(saved)) {
            return new FailedFuture(new IOException("Failed to save recent group " + groupKey.getGroupName()));
        }
        return Util.immediate(true);
    }
}
