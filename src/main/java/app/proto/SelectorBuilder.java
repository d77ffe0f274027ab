package app.proto;

/** The builder of TextPairMessage (kind 22). */
public final class SelectorBuilder extends Builder {
    public SelectorBuilder(int kind) {
        super(TextPairMessage.defaultInstance());
    }
}
