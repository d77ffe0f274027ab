// Stand-in for an unserved event transport's runtime entry class; only its name is used, for a logger.
package events;

public final class EventRuntime {
}
