/*
 * An empty interface; ServiceClient and ServiceGraph each hold one as their handle.
 */
package app.proto;

public interface ServiceHandle {
}
