package app.encoding;

/**
 * Any parsed JSON value: a list, a record, a primitive or null.
 */
public abstract class JsonValue {
}
