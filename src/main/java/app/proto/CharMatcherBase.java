/*
 * An abstract subclass of i2_2 that declares no members of its own.
 */
package app.proto;

public abstract class CharMatcherBase extends i2_2 {
}
