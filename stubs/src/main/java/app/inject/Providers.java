// Stand-in for the provider utilities of an unserved dependency-injection library.
package app.inject;

import java.util.Objects;

public final class Providers {
    private Providers() {}

    public static Lazy lazy(Provider provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        Objects.requireNonNull(provider);
        return new Memo(provider::provide);
    }
}
