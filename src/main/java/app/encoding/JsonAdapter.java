/*
 * A value adapter that produces JsonValue trees; the overload taking this package's token reader
 * forwards to the abstract one.
 */
package app.encoding;

import java.io.IOException;

import app.proto.ValueAdapter;

/** An adapter whose values are JSON trees. */
public abstract class JsonAdapter extends ValueAdapter {
    @Override
    public abstract JsonValue read(app.proto.JsonTokenReader reader);

    public JsonValue read(JsonTokenReader reader) throws IOException {
        return read((app.proto.JsonTokenReader) reader);
    }
}
