package app.proto;

/** Completes a future handed out before its value was known; the tag names it in the future's description. */
public final class Completer {
    public Object tag;
    public AbstractFuture future;
}
