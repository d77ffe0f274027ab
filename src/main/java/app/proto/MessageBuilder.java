package app.proto;

/** The builder of TagValueMessage (kind 24). */
public final class MessageBuilder extends Builder {
    public MessageBuilder(int kind) {
        super(TagValueMessage.getDefaultInstance());
    }
}
