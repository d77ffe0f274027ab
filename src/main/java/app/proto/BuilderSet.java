package app.proto;

/** The builder of SessionProto (kind 3). */
public final class BuilderSet extends Builder {
    public BuilderSet(int kind) {
        super(SessionProto.getDefaultInstance());
    }
}
