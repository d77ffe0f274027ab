package app.proto;

public final class ReadyCallback implements Function {
    public final FileGroupManager manager;
    public final boolean active;

    public ReadyCallback(FileGroupManager manager, boolean active) {
        this.manager = manager;
        this.active = active;
    }

    @Override
    public final Object apply(Object input) {
        return Boolean.TRUE.equals(input);
    }
}
