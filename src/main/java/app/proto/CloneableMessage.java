/*
 * Marks messages that are Cloneable and can hand back a copy of themselves.
 */
package app.proto;

public interface CloneableMessage extends Cloneable, MessageLite {
    CloneableMessage copy();
}
