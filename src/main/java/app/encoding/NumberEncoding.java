package app.encoding;

/**
 * How a tagged number field is written.
 */
public enum NumberEncoding {
    DEFAULT
}
