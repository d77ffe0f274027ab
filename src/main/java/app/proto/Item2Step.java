/*
 * A function that passes non-null input through unchanged and turns null input into the
 * FileGroupDetails given at construction.
 */
package app.proto;

public final class Item2Step implements Function {
    public final FileGroupDetails spec;

    public Item2Step(FileGroupManager manager, ConfigHolder config, Instant instant, FileGroupDetails spec, int kind) {
        this.spec = spec;
    }

    @Override
    public final Object apply(Object input) {
        return input == null ? spec : input;
    }
}
