package app.proto;

/** The builder of TagMessage (kind 0). */
public final class TagMessageBuilder extends Builder {
    public TagMessageBuilder(int kind) {
        super(TagMessage.getDefaultInstance());
    }
}
