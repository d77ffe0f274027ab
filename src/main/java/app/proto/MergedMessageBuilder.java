package app.proto;

/** The builder of ProtoMessageB (kind 5). */
public final class MergedMessageBuilder extends Builder {
    public MergedMessageBuilder(int kind) {
        super(ProtoMessageB.getDefaultInstance());
    }
}
