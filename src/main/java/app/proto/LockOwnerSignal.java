/*
 * Wraps an InterruptibleTask in an AbstractOwnableSynchronizer, so a thread can be recorded as its
 * exclusive owner through setOwner. Running it does nothing, and toString shows the task.
 */
package app.proto;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class LockOwnerSignal extends AbstractOwnableSynchronizer
    implements Runnable
{

    public final InterruptibleTask target;

    public LockOwnerSignal(InterruptibleTask task)
    {
        target = task;
    }

    /**
     * Static access to the protected setExclusiveOwnerThread.
     */
    public static void setOwner(LockOwnerSignal signal, Thread thread)
    {
        signal.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run()
    {
    }

    @Override
    public final String toString()
    {
        return target.toString();
    }
}
