package app.proto;

import java.lang.ref.WeakReference;

/** Refers to a completer without keeping it alive. */
public final class CompleterRef {
    public final WeakReference completerReference;

    public CompleterRef(Completer completer) {
        this.completerReference = new WeakReference(completer);
    }
}
