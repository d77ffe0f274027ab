package app.proto;

/** Extra detail a {@link ServiceFailureException} may carry. */
public final class ErrorInfo {
}
