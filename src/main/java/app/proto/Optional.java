/*
 * Gives OptionalValue the short names d for isPresent and a for get.
 */
package app.proto;

public abstract class Optional extends OptionalValue {

    public final boolean d() {
        return isPresent();
    }

    public final Object a() {
        return get();
    }
}
