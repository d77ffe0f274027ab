package app.proto;

/** The builder of ProtoMessageD (kind 11). */
public final class PooledMessageBuilder extends Builder {
    public PooledMessageBuilder(int kind) {
        super(ProtoMessageD.getDefaultInstance());
    }
}
