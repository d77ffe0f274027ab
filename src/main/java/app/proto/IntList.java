package app.proto;

/** A repeated int field. */
public interface IntList extends ListField {
    int getInt(int index);
}
