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
}
