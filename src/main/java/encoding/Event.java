package encoding;

/**
 * A logged event: the one value its encoder writes.
 */
public abstract class Event {
    public Object value;
}
