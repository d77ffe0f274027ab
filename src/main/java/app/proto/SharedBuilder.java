package app.proto;

/** The builder of the messages LongIntMessage (17), ProfileMessage (16), TransformRule (2), picked by kind. */
public final class SharedBuilder extends Builder {
    public SharedBuilder(int kind) {
        super(messageOf(kind));
    }

    private static GeneratedMessageLite messageOf(int kind) {
        switch (kind) {
            case 16:
                return ProfileMessage.defaultInstance();
            case 2:
                return TransformRule.getDefaultInstance();
            default:
                return LongIntMessage.getDefaultInstance();
        }
    }
}
