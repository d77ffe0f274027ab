package app.proto;

/** The builder of Record. */
public final class RecordBuilder extends Builder {
    public RecordBuilder(Object unused) {
        super(Record.getDefaultInstance());
    }
}
