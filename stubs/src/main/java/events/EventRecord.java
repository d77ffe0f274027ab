// Stand-in for an unserved event transport's event.
package events;

public class EventRecord {
}
