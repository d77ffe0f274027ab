package app.translation;

/**
 * Receives the result of a background task: a server reply, a download or a readiness flag.
 */
public interface ResultCallback {
    void onResult(Object result);
}
