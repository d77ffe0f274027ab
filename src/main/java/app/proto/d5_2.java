/*
 * Abstract ImmutableMap subtype that adds no members of its own.
 */
package app.proto;

public abstract class d5_2 extends ImmutableMap {
}
