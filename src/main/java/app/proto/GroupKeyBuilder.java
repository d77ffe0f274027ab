/*
 * Fluent builder for GroupKey: each setter runs the same guard on the inherited d, calling p() and
 * clearing d when it is set, then writes the value onto c through GroupKey's static setter and
 * returns this so calls chain.
 */
package app.proto;

public final class GroupKeyBuilder extends bn {
    /**
     * The argument is not used; the builder always starts from GroupKey's default instance.
     */
    public GroupKeyBuilder(Object unused) {
        super(GroupKey.getDefaultInstance());
    }

    public final GroupKeyBuilder setGroupName(String value) {
        // The guard comes before the write in every setter, so in a chain of setters p() runs only
        // for the first one while d stays false.
        if (d) {
            p();
            d = false;
        }
        GroupKey.setGroupName((GroupKey) c, value);
        return this;
    }

    public final GroupKeyBuilder setOwnerPackage(String value) {
        if (d) {
            p();
            d = false;
        }
        GroupKey.setOwnerPackage((GroupKey) c, value);
        return this;
    }

    public final GroupKeyBuilder setVariantId(String value) {
        if (d) {
            p();
            d = false;
        }
        GroupKey.setVariantId((GroupKey) c, value);
        return this;
    }

    public final GroupKeyBuilder setAccountId(String value) {
        if (d) {
            p();
            d = false;
        }
        GroupKey.setAccountId((GroupKey) c, value);
        return this;
    }

    public final GroupKeyBuilder setDownloaded(boolean value) {
        if (d) {
            p();
            d = false;
        }
        GroupKey.setDownloaded((GroupKey) c, value);
        return this;
    }

}
