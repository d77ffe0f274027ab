package app.proto;

/** Atomic updates of a future state's waiter and listener stacks and of its value. */
public abstract class AtomicOperations {
    public abstract ListenerNode getAndSetWaiter(FutureState future, ListenerNode update);

    public abstract WaiterNode getAndSetListener(FutureState future, WaiterNode update);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    public abstract boolean casWaiter(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casListener(FutureState future, WaiterNode expect, WaiterNode update);
}
