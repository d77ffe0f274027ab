/*
 * An ObjectFactory type adding no members of its own.
 */
package app.proto;

public interface InstanceCreator extends ObjectFactory {
}
