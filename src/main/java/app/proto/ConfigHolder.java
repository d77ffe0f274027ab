/*
 * Message type whose fields start as empty strings, zeros, default sub-messages and an empty list,
 * with one shared DEFAULT_INSTANCE. Reads go through final getters, and the only writers are the
 * two static setters that ConfigHolderBuilder calls. The w switch returns a fresh instance, a
 * VerifiedGroupBuilder, the default instance or a ParserProxy over it, depending on the method
 * code, and null for any other code.
 */
package app.proto;

public final class ConfigHolder extends gn {
    /**
     * Built during class initialisation before the static block runs, so the value passed to gn.u
     * is never null.
     */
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
    /**
     * Stays null until set; getBookkeeping substitutes the default instance, so callers never see
     * null.
     */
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
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getName() {
        return name;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getFingerprint() {
        return fingerprint;
    }

    public final int getCount() {
        return count;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final int getFlags() {
        return flags;
    }

    public final long getExpirationSeconds() {
        return expirationSeconds;
    }

    public final GroupPolicy getPolicy() {
        return policy;
    }

    public final int getVersion() {
        return version;
    }

    public final int getMinVersion() {
        return minVersion;
    }

    public final mn getFiles() {
        return files;
    }

    public final VersionRecord getVersionRecord() {
        return versionRecord;
    }

    /**
     * Writes the field on the given message directly; ConfigHolderBuilder calls
     * copyOnWriteInternal before using it.
     */
    public static void setVersionRecord(ConfigHolder message, VersionRecord value) {
        message.versionRecord = value;
    }

    public final int getMode() {
        return mode;
    }

    public final String getTags() {
        return tags;
    }

    public final Profile getFile(int index) {
        // Each list element must be a Profile, or the cast throws ClassCastException.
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

    /**
     * Returns the same value as getFileCount.
     */
    public final int getFilesCount() {
        return files.size();
    }

    static {
        gn.u(ConfigHolder.class, DEFAULT_INSTANCE);
    }
}
