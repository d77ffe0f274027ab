/*
 * Offers a single shared instance of a class that has no fields or behaviour.
 */
package app.proto;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
