// Stand-in for the lazy-handle factory of an unserved dependency-injection library.
package app.inject;

public final class Lazies {
    private Lazies() {}

    public static Lazy lazy(InstanceSource source) {
        return source instanceof Lazy ? (Lazy) source : Providers.lazy(source::get);
    }
}
