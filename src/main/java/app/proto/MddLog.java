package app.proto;

/** The download manager's log calls; they go through {@link Logger}. */
public final class MddLog {
    private MddLog() {
    }

    public static void error(String message) {
        Logger.error(message);
    }

    public static void errorFormat(String format, Object... args) {
        Logger.errorFormat(format, args);
    }

    public static void debug(String format, Object... args) {
        Logger.debug(format, args);
    }
}
