/*
 * Identifies a file group by name, owner package, variant and account, plus a downloaded flag, as
 * a message whose default instance is built and registered when the class loads. Its public fields
 * start empty or false and are written by the static setters, which GroupKeyBuilder calls.
 */
package app.proto;

public final class GroupKey extends GeneratedMessageLite implements MessageLikeMarker {
    private static final GroupKey DEFAULT_INSTANCE;

    public String groupName = "";
    public String ownerPackage = "";
    public String variantId = "";
    public String accountId = "";
    public boolean downloaded;

    static {
        GroupKey instance = new GroupKey();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GroupKey.class, instance);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new GroupKey();
            case 5:
                // GroupKeyBuilder's constructor ignores this argument.
                return new GroupKeyBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // A new ParserProxy is made for each request; nothing is cached.
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static GroupKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GroupKeyBuilder newBuilder() {
        // The cast throws ClassCastException if createBuilder yields anything other than a
        // GroupKeyBuilder.
        return (GroupKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setGroupName(GroupKey key, String value) {
        key.groupName = value;
    }

    public static void setOwnerPackage(GroupKey key, String value) {
        key.ownerPackage = value;
    }

    public static void setVariantId(GroupKey key, String value) {
        key.variantId = value;
    }

    public static void setAccountId(GroupKey key, String value) {
        key.accountId = value;
    }

    public static void setDownloaded(GroupKey key, boolean value) {
        key.downloaded = value;
    }
}
