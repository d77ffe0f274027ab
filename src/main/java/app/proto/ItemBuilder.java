package app.proto;

/** The builder of ItemsMessage. */
public final class ItemBuilder extends Builder {
    public ItemBuilder(Object unused) {
        super(ItemsMessage.getDefaultInstance());
    }
}
