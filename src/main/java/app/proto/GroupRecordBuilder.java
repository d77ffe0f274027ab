/*
 * Fluent builder for GroupRecord whose four setters share one pattern: the inherited guard on d,
 * calling p() and clearing d, runs first, then the value goes onto c through GroupRecord's static
 * setter, and this is returned for chaining.
 */
package app.proto;

public final class GroupRecordBuilder extends bn {
    public GroupRecordBuilder() {
        super(GroupRecord.getDefaultInstance());
    }

    public final GroupRecordBuilder setGroupName(String value) {
        if (d) {
            p();
            d = false;
        }
        GroupRecord.setGroupName((GroupRecord) c, value);
        return this;
    }

    public final GroupRecordBuilder setPackageName(String value) {
        if (d) {
            p();
            d = false;
        }
        GroupRecord.setPackageName((GroupRecord) c, value);
        return this;
    }

    /**
     * The timestamp is stored as given, with no range or sign check.
     */
    public final GroupRecordBuilder setTimestamp(long value) {
        if (d) {
            p();
            d = false;
        }
        GroupRecord.setTimestamp((GroupRecord) c, value);
        return this;
    }

    public final GroupRecordBuilder setAuthority(String value) {
        if (d) {
            p();
            d = false;
        }
        GroupRecord.setAuthority((GroupRecord) c, value);
        return this;
    }

}
