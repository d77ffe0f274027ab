package app.proto;

/** Creates the schema that reads and writes extension fields. */
public final class SchemaFactory {
    public Message create() {
        return new ExtensionSchema();
    }
}
