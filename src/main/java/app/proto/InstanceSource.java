/*
 * A Provider type adding no members of its own.
 */
package app.proto;

public interface InstanceSource extends Provider {
}
