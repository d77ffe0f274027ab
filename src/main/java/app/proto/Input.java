package app.proto;

/** A value a transformer takes. */
public interface Input {
}
