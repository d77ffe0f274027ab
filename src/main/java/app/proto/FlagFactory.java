/*
 * Interface with no methods, so any class can implement it without providing anything.
 */
package app.proto;

public interface FlagFactory {
}
