package app.proto;

/** The builder of EntryList. */
public final class EntryListBuilder extends MessageBuilderBase {
    public EntryListBuilder(Object unused) {
        super(EntryList.getDefaultInstance());
    }
}
