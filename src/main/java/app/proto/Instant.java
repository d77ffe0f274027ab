package app.proto;

public abstract class Instant extends Optional {

    public interface Factory {
        ListenableFuture create(Object... arguments);
    }

    /** When the held value is a {@link Factory}, asks it for a future built from the arguments. */
    public ListenableFuture create(Object... arguments) {
        if (!isPresent()) {
            return new FailedFuture(new IllegalStateException("No factory present"));
        }
        return ((Factory) get()).create(arguments);
    }
}
