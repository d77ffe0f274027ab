package app.proto;

/** The builder of StatusMessage (kind 11). */
public final class StatusMessageBuilder extends Builder {
    public StatusMessageBuilder(int kind) {
        super(StatusMessage.getDefaultInstance());
    }
}
