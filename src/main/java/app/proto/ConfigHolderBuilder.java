package app.proto;

public final class ConfigHolderBuilder extends Builder {
    public ConfigHolderBuilder() {
        super(ConfigHolder.getDefaultInstance());
    }

    public final ConfigHolderBuilder setBookkeeping(GroupBookkeeping value) {
        copyOnWriteInternal();
        ConfigHolder.setBookkeeping((ConfigHolder) instance, value);
        return this;
    }
}
