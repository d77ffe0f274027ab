/*
 * Immutable named node linking to a parent context; ROOT has no parent and is named "root".
 */
package app.proto;

public final class CallContext {
    public static final CallContext ROOT = new CallContext(null, "root");
    public final CallContext parent;
    public final String name;

    public CallContext(CallContext parent, String name) {
        this.parent = parent;
        this.name = name;
    }
}
