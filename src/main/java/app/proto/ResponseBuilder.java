package app.proto;

public class ResponseBuilder extends bn {
    public ResponseBuilder() {
        super(MapValue.getDefaultInstance());
    }

    public final ResponseBuilder setStatus(FileStatus value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setStatus((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setFileName(String value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setFileName((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setLeaseExpiry(long value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setLeaseExpiry((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setSharingChecksum(String value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setSharingChecksum((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setLeased(boolean value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setLeased((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setSharedId(String value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setSharedId((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setPath(String value) {
        if (d) {
            p();
            d = false;
        }
        MapValue.setPath((MapValue) c, value);
        return this;
    }

}
