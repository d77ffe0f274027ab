/*
 * Marker type with no state or behavior.
 */
package app.encoding;

public final class PairFieldEntry {
}
