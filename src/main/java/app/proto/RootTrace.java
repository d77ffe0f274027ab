/*
 * Trace at the top of a tree, built with no parent.
 */
package app.proto;

public final class RootTrace extends Trace {

    public RootTrace(String name, ExtraRegistry extras) {
        super(name, null, extras);
    }
}
