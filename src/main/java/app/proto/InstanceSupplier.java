/*
 * A Provider type with no members beyond those it inherits.
 */
package app.proto;

public interface InstanceSupplier extends Provider {
}
