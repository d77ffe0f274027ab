/*
 * Callback applied to a save result. It logs a file event for the group and file when the save
 * failed and passes the outcome on as an immediate future.
 */
package app.proto;

public final class DeleteCallback implements Function2 {
    public final FileGroupManager manager;
    public final Profile file;
    public final ConfigHolder group;
    public final int eventType;
    public final long expiryMillis;

    public DeleteCallback(FileGroupManager manager, Profile file, ConfigHolder group, int eventType, long expiryMillis) {
        this.manager = manager;
        this.file = file;
        this.group = group;
        this.eventType = eventType;
        this.expiryMillis = expiryMillis;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Counts as saved only when the input is exactly Boolean.TRUE. Both null and false take
        // the logging branch.
        boolean saved = Boolean.TRUE.equals(input);
        if (!saved) {
            // Logs with the event type fixed at construction and the manager's store.
            FileGroupManager.logFileEvent(manager.store, group, file, eventType);
        }
        return Util.immediate(saved);
    }
}
