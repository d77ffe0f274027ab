// Stand-in for an unserved event transport's event: a payload with its priority.
package events;

public class EventRecord {
    public final Object payload;
    public final int priority;

    public EventRecord(Object payload, int priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
