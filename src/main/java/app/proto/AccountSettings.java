/*
 * Marker interface with no members.
 */
package app.proto;

public interface AccountSettings {
}
