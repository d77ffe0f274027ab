package app.proto;

/** The builder of HeaderMessage (kind 1). */
public final class HeaderMessageBuilder extends Builder {
    public HeaderMessageBuilder(int kind) {
        super(HeaderMessage.getDefaultInstance());
    }
}
