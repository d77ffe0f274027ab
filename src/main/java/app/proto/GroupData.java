/*
 * Wraps a single value of any type, fixed at construction and read through the public field.
 */
package app.proto;

public final class GroupData {
    public final Object value;

    public GroupData(Object value) {
        this.value = value;
    }
}
