/*
 * Empty final class with no fields or methods; it holds no state.
 */
package app.proto;

public final class Placeholder
{
}
