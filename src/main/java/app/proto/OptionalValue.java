/*
 * Extends the encoding package's OptionalValue and requires subclasses to supply get.
 */
package app.proto;

public abstract class OptionalValue extends app.encoding.OptionalValue {
    public abstract Object get();
}
