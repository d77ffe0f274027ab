package app.proto;

/** Told the outcome of a future: its value, or why it failed. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
