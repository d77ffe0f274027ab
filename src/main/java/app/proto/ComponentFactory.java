/*
 * Declares one no-argument create method that returns an Object.
 */
package app.proto;

public interface ComponentFactory {
    Object create();
}
