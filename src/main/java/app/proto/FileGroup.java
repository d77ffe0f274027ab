/*
 * Message describing a group of files: conditions, a file list, key config, download tag and
 * extras, an id, a status, a name and a variant, all read through getters. The string fields start
 * empty and both lists start as the shared empty list, so those getters never return null;
 * conditions may be null.
 */
package app.proto;

public final class FileGroup extends gn {
    private static final FileGroup DEFAULT_INSTANCE = new FileGroup();

    private Context2 conditions;
    /**
     * Both list fields point at the shared EmptyList.EMPTY_LIST, so an unset group reports no
     * files rather than a null list.
     */
    private mn files = EmptyList.EMPTY_LIST;
    private int keyConfig;
    private String downloadTag = "";
    private mn downloadExtras = EmptyList.EMPTY_LIST;
    private long groupId;
    private String groupStatus = "";
    private String groupName = "";
    private String variantId = "";

    public static FileGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileGroup();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final Context2 getConditions() {
        return conditions;
    }

    public final mn getFiles() {
        return files;
    }

    public final int getKeyConfig() {
        return keyConfig;
    }

    public final String getDownloadTag() {
        return downloadTag;
    }

    public final mn getDownloadExtras() {
        return downloadExtras;
    }

    public final long getGroupId() {
        return groupId;
    }

    public final String getGroupStatus() {
        return groupStatus;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getVariantId() {
        return variantId;
    }

    static {
        // Runs at class load, after DEFAULT_INSTANCE is assigned above, and passes that instance
        // to gn.u.
        gn.u(FileGroup.class, DEFAULT_INSTANCE);
    }
}
