/*
 * Checks the result of saving a pending group and, on success, passes the group itself on as the
 * next step's input.
 */
package app.proto;

import java.io.IOException;

public final class SaveResultStep implements Function2 {
    public final FileGroupManager fileGroupManager;
    public final boolean stampedStart;
    public final ConfigHolder group;

    public SaveResultStep(FileGroupManager fileGroupManager, boolean stampedStart, ConfigHolder group) {
        this.fileGroupManager = fileGroupManager;
        this.stampedStart = stampedStart;
        this.group = group;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Stricter than a false check: null or any value other than TRUE fails with an IOException
        // naming the group.
        if (!Boolean.TRUE.equals(input)) {
            return Util.immediateFailure(new IOException("Failed to save the pending group " + group.getGroupName()));
        }
        return Util.immediateFuture(group);
    }
}
