/*
 * Builder of MapValue messages that starts from the default instance; each setter runs copyOnWrite
 * before writing to c and returns this for chaining.
 */
package app.proto;

public class ResponseBuilder extends bn {
    public ResponseBuilder() {
        super(MapValue.getDefaultInstance());
    }

    public final ResponseBuilder setStatus(FileStatus value) {
        copyOnWrite();
        MapValue.setStatus((MapValue) c, value);
        return this;
    }

    public final ResponseBuilder setPath(String value) {
        copyOnWrite();
        MapValue.setPath((MapValue) c, value);
        return this;
    }
}
