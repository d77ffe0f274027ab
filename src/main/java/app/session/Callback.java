/*
 * An interface with no methods, named as a callback here.
 */
package app.session;

public interface Callback {
}
