package app.proto;

/** The builder of ModelInfoMessage (kind 9). */
public final class MultiMessageBuilder extends Builder {
    public MultiMessageBuilder(int kind) {
        super(ModelInfoMessage.getDefaultInstance());
    }
}
