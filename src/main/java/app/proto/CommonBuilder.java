package app.proto;

/** The builder of EmptyMessage (kind 19). */
public final class CommonBuilder extends Builder {
    public CommonBuilder(int kind) {
        super(EmptyMessage.getDefaultInstance());
    }
}
