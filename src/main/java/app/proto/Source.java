package app.proto;

/** A source of stored data that may need moving into a new store: says whether to, moves it, then cleans up. */
public interface Source {
    ListenableFuture shouldMigrate();

    ListenableFuture migrate(MessageLite data);

    ListenableFuture cleanUp();

    /** The work left for this source once its data has moved: its clean-up. */
    default ListenableFuture get() {
        return cleanUp();
    }
}
