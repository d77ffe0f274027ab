package app.proto;

/** The atomic helper touches its sentinel when its set-up fails, so this class is loaded by then. */
public final class ThrowableSupport {
    public static final Object sentinel = new Object();
}
