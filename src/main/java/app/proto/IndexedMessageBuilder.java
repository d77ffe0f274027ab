package app.proto;

/** The builder of RecordMessage (kind 5). */
public final class IndexedMessageBuilder extends Builder {
    public IndexedMessageBuilder(int kind) {
        super(RecordMessage.getDefaultInstance());
    }
}
