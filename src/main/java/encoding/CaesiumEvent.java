/*
 * A final Event subtype that adds no members and holds only the inherited value.
 */
package encoding;

public final class CaesiumEvent extends Event {
}
