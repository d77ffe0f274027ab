package app.proto;

/** The builder of SessionMessage (kind 6). */
public final class SessionMessageBuilder extends Builder {
    public SessionMessageBuilder(int kind) {
        super(SessionMessage.getDefaultInstance());
    }
}
