/*
 * Final class with no fields or methods, so it holds no state.
 */
package app.proto;

public final class Metadata {
}
