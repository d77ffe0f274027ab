/*
 * An unchangeable key and value pair: getKey and getValue return the constructor's arguments, and
 * setValue throws UnsupportedOperationException.
 */
package app.proto;

public final class KeyValueEntry extends EntryBase {
    public final Object key;
    public final Object value;

    public KeyValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
