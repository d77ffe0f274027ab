/*
 * Trace created under a parent, whose startChildSpan opens a child span through Trace.startChild
 * with the given name and extras.
 */
package app.proto;

public final class ParentTrace extends Trace {
    public ParentTrace(String name, Trace parent, ExtraRegistry extras, boolean async) {
        super(name, parent, extras);
    }

    public Trace startChildSpan(String name, ExtraRegistry extras, boolean async) {
        return startChild(name, extras);
    }
}
