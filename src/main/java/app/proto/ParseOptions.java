package app.proto;

/** Options of one parse; none are defined yet. */
public final class ParseOptions {
}
