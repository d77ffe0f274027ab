/*
 * An interface with no methods, giving session requests a common type.
 */
package app.session;

public interface SessionRequest {
}
