package app.proto;

/** The builder of TimingRecord. */
public final class TimingRecordBuilder extends Builder {
    public TimingRecordBuilder(Object unused) {
        super(TimingRecord.defaultInstance());
    }
}
