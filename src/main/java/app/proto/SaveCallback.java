package app.proto;

public final class SaveCallback implements Function, ResultCallback {
    public final FileGroupManager manager;
    public final Context2 groupKey;
    public final ConfigHolder group;
    public Object result;

    public SaveCallback(FileGroupManager manager, Context2 groupKey, ConfigHolder group) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.group = group;
    }

    @Override
    public final Object apply(Object input) {
        onResult(input);
        return input;
    }

    public final void onResult(Object result) {
        this.result = result;
    }
}
