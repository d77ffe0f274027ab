/*
 * An empty interface, the type of ServiceClient's settings field.
 */
package app.proto;

public interface ServiceSettings {
}
