/*
 * A mutable name/value node whose next field links it into a singly linked chain.
 */
package app.proto;

public final class NamedValue {
    public String name;
    public Object value;
    public NamedValue next;
}
