/*
 * Provider that, on each get, calls both supplied providers and bundles the results into an
 * Assembly named after kind.
 */
package app.proto;

public final class ResolverProvider implements Provider {
    public final Provider fileSystem;
    public final Provider builder;
    public final int kind;

    public ResolverProvider(Provider fileSystem, Provider builder, int kind) {
        this.fileSystem = fileSystem;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The label is Resolver followed by kind, e.g. kind 3 gives Resolver3.
        return new Assembly("Resolver" + kind, fileSystem.get(), builder.get());
    }
}
