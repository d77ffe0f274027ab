package app.proto;

public interface ResultHandler {
    void onSuccess(Object result);

    void onFailure(Throwable failure);

    default ListenableFuture combine(TaskResult first, TaskResult second) {
        return new ImmediateFuture(first.isSuccess ? second : first);
    }
}
