/*
 * Declares a final class with no members, so its instances carry no data.
 */
package app.encoding;

public final class HandshakeEvent {
}
