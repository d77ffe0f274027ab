package app.proto;

/** Describes one extension field: its number and its declared type. */
public final class Descriptor {
    public final int number;
    public final FieldType liteType;

    public Descriptor(int number, FieldType liteType) {
        this.number = number;
        this.liteType = liteType;
    }
}
