package app.proto;

/** Loaded with the atomic helpers; its sentinel marks a value slot no outcome has filled. */
public final class ThrowableSupport {
    public static final Object sentinel = new Object();
}
