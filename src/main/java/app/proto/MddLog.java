package app.proto;

public final class MddLog {
    private MddLog() {
    }

    public static void debug(String format, Object... args) {
        Logger.debug(format, args);
    }
}
