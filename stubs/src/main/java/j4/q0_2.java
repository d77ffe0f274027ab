// Stand-in for the task of an unserved asset-pack library that drops a finished session from its store.
package j4;

public final class q0_2 implements Runnable {
    public final x0_2 store;
    public final int sessionId;

    public q0_2(x0_2 store, int sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        store.e.remove(sessionId);
    }
}
