// Stand-in for an unserved event transport's persistent event store.
package store;

public interface EventStore {
}
