/*
 * Performs the lock-free field updates that future states and their waiter nodes need, each
 * through one of five reflective field updaters handed in at construction. The swap and
 * compare-and-set calls act on a FutureState's three reference fields. The two WaiterNode setters
 * use lazySet, an ordered store that other threads may see only later. casValue differs from the
 * other operations by retrying until its swap succeeds or the field stops holding the expected
 * value.
 */
package app.proto;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.annotation.CheckForNull;

public final class AtomicUpdaters extends AtomicOperations {
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waiterNextUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, WaiterNode> listenerUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, ListenerNode> waiterUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, Object> valueUpdater;

    /**
     * The raw updater arguments are stored without checks, so each must target the field and
     * holder class of the typed field it is assigned to; a mismatch shows up only when an
     * operation runs.
     */
    public AtomicUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waiterNodeUpdater, AtomicReferenceFieldUpdater listenerNodeUpdater, AtomicReferenceFieldUpdater stateValueUpdater) {
        this.waiterThreadUpdater = threadUpdater;
        this.waiterNextUpdater = nextUpdater;
        this.listenerUpdater = waiterNodeUpdater;
        this.waiterUpdater = listenerNodeUpdater;
        this.valueUpdater = stateValueUpdater;
    }

    @Override
    public final ListenerNode getAndSetWaiter(FutureState future, ListenerNode update) {
        return (ListenerNode) this.waiterUpdater.getAndSet(future, update);
    }

    @Override
    public final WaiterNode getAndSetListener(FutureState future, WaiterNode update) {
        return (WaiterNode) this.listenerUpdater.getAndSet(future, update);
    }

    @Override
    public final void setNext(WaiterNode waiter, @CheckForNull WaiterNode next) {
        this.waiterNextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        this.waiterThreadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casWaiter(FutureState future, @CheckForNull ListenerNode expect, ListenerNode update) {
        return this.waiterUpdater.compareAndSet(future, expect, update);
    }

    /**
     * Example: while the field still holds expect, a failed compareAndSet is followed by a re-read
     * that equals expect, so the loop tries again; once another thread stores a different value,
     * the method returns false instead of spinning.
     */
    @Override
    public final boolean casValue(FutureState future, @CheckForNull Object expect, Object update) {
        AtomicReferenceFieldUpdater<FutureState, Object> updater = this.valueUpdater;
        while (!updater.compareAndSet(future, expect, update)) {
            if (updater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casListener(FutureState future, @CheckForNull WaiterNode expect, @CheckForNull WaiterNode update) {
        return this.listenerUpdater.compareAndSet(future, expect, update);
    }
}
