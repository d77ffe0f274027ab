/*
 * Empty interface with no methods; it serves only as a type.
 */
package app.proto;

public interface ObjectCallback {
}
