package app.proto;

/** A result callback that also combines two task results: the second when the first succeeded, else the first. */
public interface ResultHandler extends ResultCallback {
    default ListenableFuture combine(TaskResult first, TaskResult second) {
        return new ImmediateFuture(first.isSuccess ? second : first);
    }
}
