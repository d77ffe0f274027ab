/*
 * A final class with no members, so each instance carries no data.
 */
package app.encoding;

public final class TripleFieldRecord {
}
