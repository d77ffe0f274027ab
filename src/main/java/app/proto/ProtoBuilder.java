package app.proto;

/** The builder of the messages DeviceInfoProto (7), UserInfoProto (9), ReportProto (11), picked by kind. */
public final class ProtoBuilder extends Builder {
    public ProtoBuilder(int kind) {
        super(messageOf(kind));
    }

    private static GeneratedMessageLite messageOf(int kind) {
        switch (kind) {
            case 9:
                return UserInfoProto.getDefaultInstance();
            case 11:
                return ReportProto.getDefaultInstance();
            default:
                return DeviceInfoProto.getDefaultInstance();
        }
    }
}
