/*
 * A final subclass of Event that declares no members of its own.
 */
package encoding;

public final class YtterbiumEvent extends Event {
}
