package app.proto;

public final class ConfigBuilder extends Builder {
    public int initBits;
    public Instant start;
    public Instant end;
    public String name;
    public boolean enabled;

    public ConfigBuilder() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public ConfigBuilder(int unused) {
        this();
    }

    public final ConfigBuilder setName(String name) {
        this.name = name;
        initBits &= ~1;
        return this;
    }

    public final ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
