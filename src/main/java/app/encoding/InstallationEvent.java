/*
 * A final class with no fields or methods; instances hold no state.
 */
package app.encoding;

public final class InstallationEvent {
}
