package app.proto;

public final class SizedIterator extends BoundedListIterator {
    public final IndexedList list;

    public SizedIterator(IndexedList list, int i) {
        super(list.size(), i);
        this.list = list;
    }
}
