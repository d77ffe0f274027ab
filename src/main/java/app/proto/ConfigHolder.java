package app.proto;

public final class ConfigHolder extends gn {
    private static final ConfigHolder DEFAULT_INSTANCE = new ConfigHolder();

    private String groupName = "";
    private String name = "";
    private long timestamp;
    private String fingerprint = "";
    private int count;
    private String checksum = "";
    private int flags;
    private long expirationSeconds;
    private GroupPolicy policy = GroupPolicy.getDefaultInstance();
    private int version;
    private int minVersion;
    private mn files = EmptyList.EMPTY_LIST;
    private VersionRecord versionRecord = VersionRecord.getDefaultInstance();
    private int mode;
    private String tags = "";
    private GroupBookkeeping bookkeeping;

    public static ConfigHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigHolder();
            case 5:
                return new VerifiedGroupBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getGroupName() {
        return groupName;
    }

    public static void setGroupName(ConfigHolder message, String value) {
        message.groupName = value;
    }

    public final String getName() {
        return name;
    }

    public static void setName(ConfigHolder message, String value) {
        message.name = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static void setTimestamp(ConfigHolder message, long value) {
        message.timestamp = value;
    }

    public final String getFingerprint() {
        return fingerprint;
    }

    public static void setFingerprint(ConfigHolder message, String value) {
        message.fingerprint = value;
    }

    public final int getCount() {
        return count;
    }

    public static void setCount(ConfigHolder message, int value) {
        message.count = value;
    }

    public final String getChecksum() {
        return checksum;
    }

    public static void setChecksum(ConfigHolder message, String value) {
        message.checksum = value;
    }

    public final int getFlags() {
        return flags;
    }

    public static void setFlags(ConfigHolder message, int value) {
        message.flags = value;
    }

    public final long getExpirationSeconds() {
        return expirationSeconds;
    }

    public static void setExpirationSeconds(ConfigHolder message, long value) {
        message.expirationSeconds = value;
    }

    public final GroupPolicy getPolicy() {
        return policy;
    }

    public static void setPolicy(ConfigHolder message, GroupPolicy value) {
        message.policy = value;
    }

    public final int getVersion() {
        return version;
    }

    public static void setVersion(ConfigHolder message, int value) {
        message.version = value;
    }

    public final int getMinVersion() {
        return minVersion;
    }

    public static void setMinVersion(ConfigHolder message, int value) {
        message.minVersion = value;
    }

    public final mn getFiles() {
        return files;
    }

    public static void setFiles(ConfigHolder message, mn value) {
        message.files = value;
    }

    public final VersionRecord getVersionRecord() {
        return versionRecord;
    }

    public static void setVersionRecord(ConfigHolder message, VersionRecord value) {
        message.versionRecord = value;
    }

    public final int getMode() {
        return mode;
    }

    public static void setMode(ConfigHolder message, int value) {
        message.mode = value;
    }

    public final String getTags() {
        return tags;
    }

    public static void setTags(ConfigHolder message, String value) {
        message.tags = value;
    }

    public final Profile getFile(int index) {
        return (Profile) files.get(index);
    }

    public final int getFileCount() {
        return files.size();
    }

    public final GroupBookkeeping getBookkeeping() {
        return bookkeeping == null ? GroupBookkeeping.getDefaultInstance() : bookkeeping;
    }

    public static void setBookkeeping(ConfigHolder message, GroupBookkeeping value) {
        message.bookkeeping = value;
    }

    public final int getFilesCount() {
        return files.size();
    }

    public static void addFile(ConfigHolder message, Profile file) {
        if (!message.files.a()) {
            message.files = gn.s(message.files);
        }
        message.files.add(file);
    }

    static {
        gn.u(ConfigHolder.class, DEFAULT_INSTANCE);
    }
}
