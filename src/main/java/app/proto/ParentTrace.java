package app.proto;

public final class ParentTrace extends Trace {
    public final boolean async;

    public ParentTrace(String name, Trace parent, ExtraRegistry extras, boolean async) {
        super(name, parent, extras);
        this.async = async;
    }

    public Trace startChildSpan(String name, ExtraRegistry extras, boolean async) {
        return new ParentTrace(name, this, extras, async);
    }
}
