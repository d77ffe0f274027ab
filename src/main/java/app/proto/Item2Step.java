package app.proto;

public final class Item2Step implements Function {
    public final FileGroupManager manager;
    public final ConfigHolder config;
    public final Instant instant;
    public final FileGroupDetails spec;
    public final int kind;

    public Item2Step(FileGroupManager manager, ConfigHolder config, Instant instant, FileGroupDetails spec, int kind) {
        this.manager = manager;
        this.config = config;
        this.instant = instant;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return input == null ? spec : input;
    }
}
