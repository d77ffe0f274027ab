// Stand-in for the lazy-handle factory of an unserved dependency-injection library.
package app.inject;

import java.util.Objects;

public final class Lazies {
    private Lazies() {}

    public static Lazy lazy(InstanceSource source) {
        if (source instanceof Lazy) {
            return (Lazy) source;
        }
        Objects.requireNonNull(source);
        return new Memo(source::get);
    }
}
