/*
 * Empty type with no fields or methods.
 */
package app.proto;

public final class ProfileResult {
}
