package app.proto;

public final class VerifiedGroupBuilder extends bn {
    public VerifiedGroupBuilder() {
        super(ConfigHolder.getDefaultInstance());
    }

    public final VerifiedGroupBuilder setGroupName(String value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setGroupName((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setName(String value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setName((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setTimestamp(long value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setTimestamp((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setFingerprint(String value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setFingerprint((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setCount(int value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setCount((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setChecksum(String value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setChecksum((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setFlags(int value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setFlags((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setExpirationSeconds(long value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setExpirationSeconds((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setPolicy(GroupPolicy value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setPolicy((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setVersion(int value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setVersion((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setMinVersion(int value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setMinVersion((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setFiles(mn value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setFiles((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setVersionRecord(VersionRecord value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setVersionRecord((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setMode(int value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setMode((ConfigHolder) c, value);
        return this;
    }

    public final VerifiedGroupBuilder setTags(String value) {
        if (d) {
            p();
            d = false;
        }
        ConfigHolder.setTags((ConfigHolder) c, value);
        return this;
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
