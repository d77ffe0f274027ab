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

    public final ConfigBuilder setStart(Instant start) {
        this.start = start;
        return this;
    }

    public final ConfigBuilder setEnd(Instant end) {
        this.end = end;
        return this;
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

    public final Config buildConfig() {
        if (initBits != 0) {
            throw new IllegalStateException("Missing required properties: name");
        }
        final Instant start = this.start == null ? AbsentOptional.INSTANCE : this.start;
        final Instant end = this.end == null ? AbsentOptional.INSTANCE : this.end;
        final String name = this.name;
        final boolean enabled = this.enabled;
        return new Config() {
            @Override
            public Instant start() {
                return start;
            }

            @Override
            public Instant end() {
                return end;
            }

            @Override
            public String name() {
                return name;
            }

            @Override
            public boolean enabled() {
                return enabled;
            }
        };
    }
}
