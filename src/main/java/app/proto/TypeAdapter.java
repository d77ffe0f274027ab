/*
 * An abstract ValueAdapter subtype that adds no members.
 */
package app.proto;

public abstract class TypeAdapter extends ValueAdapter {
}
