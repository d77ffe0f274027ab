/*
 * Keeps a process-wide flag that is set once and stays set.
 */
package app.encoding;

public final class ProtoRegistry {
    /**
     * Volatile, so a thread that reads true skips the lock on later calls.
     */
    private static volatile boolean initialized;

    private ProtoRegistry() {}

    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (ProtoRegistry.class) {
                initialized = true;
            }
        }
    }
}
