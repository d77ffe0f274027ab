package app.proto;

/** The builder of the messages ConfigStringMessage (19), ProfileMessage2 (5), picked by kind. */
public final class IndexedBuilder extends Builder {
    public IndexedBuilder(int kind) {
        super(messageOf(kind));
    }

    private static GeneratedMessageLite messageOf(int kind) {
        switch (kind) {
            case 5:
                return ProfileMessage2.getDefaultInstance();
            default:
                return ConfigStringMessage.getDefaultInstance();
        }
    }
}
