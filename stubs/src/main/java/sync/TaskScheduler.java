// Stand-in for an unserved event transport's guard that runs work while holding its store lock.
package sync;

public interface TaskScheduler {
    void runExclusive(Runnable work);
}
