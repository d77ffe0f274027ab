package app.proto;

public final class VersionRecordBuilder extends bn {
    public VersionRecordBuilder() {
        super(VersionRecord.getDefaultInstance());
    }

    public final VersionRecordBuilder setTimestamp(long value) {
        if (d) {
            p();
            d = false;
        }
        VersionRecord.setTimestamp((VersionRecord) c, value);
        return this;
    }

}
