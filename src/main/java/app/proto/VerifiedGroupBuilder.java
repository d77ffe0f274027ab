package app.proto;

public final class VerifiedGroupBuilder extends bn {
    public VerifiedGroupBuilder() {
        super(ConfigHolder.getDefaultInstance());
    }

    public final VerifiedGroupBuilder setVersion(VersionRecord value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setVersionRecord((ConfigHolder) c, value);
        return this;
    }
}
