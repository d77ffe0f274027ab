package app.proto;

/** Whether saving the group key succeeded. */
public final class ReadyCallback implements Function {
    public ReadyCallback(FileGroupManager manager, boolean active) {
    }

    @Override
    public final Object apply(Object input) {
        return Boolean.TRUE.equals(input);
    }
}
