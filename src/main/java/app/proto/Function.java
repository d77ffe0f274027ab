/*
 * Synchronous one-input function; unlike Function2, its apply declares no checked exceptions.
 */
package app.proto;

public interface Function {
    Object apply(Object input);
}
