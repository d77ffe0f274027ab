package app.proto;

/** The completer of a future; its tag names it in the future's description. */
public final class Completer {
    public Object tag;
}
