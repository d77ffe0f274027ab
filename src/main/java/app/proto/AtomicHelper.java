package app.proto;

/** Atomic updates of a future's waiter and listener stacks and of its value. */
public abstract class AtomicHelper {
    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract boolean casListeners(AbstractFuture future, Listener expect, Listener update);

    public abstract Listener gasListeners(AbstractFuture future, Listener update);

    public abstract boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update);

    public abstract Waiter gasWaiters(AbstractFuture future, Waiter update);

    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);
}
