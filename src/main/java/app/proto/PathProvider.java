/*
 * Provider that, on each get, asks its file-system and builder providers anew and bundles both
 * results into an Assembly labelled PathProvider.
 */
package app.proto;

public final class PathProvider implements Provider {
    public final Provider fileSystem;
    public final Provider builder;

    public PathProvider(Provider fileSystem, Provider builder) {
        this.fileSystem = fileSystem;
        this.builder = builder;
    }

    @Override
    public Object get() {
        return new Assembly("PathProvider", fileSystem.get(), builder.get());
    }
}
