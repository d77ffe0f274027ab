package app.proto;

/** The builder of the messages ConfigMessage (0), ScoreMessage (13), picked by kind. */
public final class SharedMessageBuilder extends Builder {
    public SharedMessageBuilder(int kind) {
        super(messageOf(kind));
    }

    private static GeneratedMessageLite messageOf(int kind) {
        switch (kind) {
            case 13:
                return ScoreMessage.getDefaultInstance();
            default:
                return ConfigMessage.getDefaultInstance();
        }
    }
}
