package app.proto;

/**
 * Holds a static, volatile blocked flag that isBlocked reads from any thread.
 */
public final class StartupChecks {
    private static volatile boolean blocked;

    private StartupChecks() {
    }

    public static boolean isBlocked() {
        return blocked;
    }
}
