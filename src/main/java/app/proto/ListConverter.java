package app.proto;

/** Turns a stored element of a repeated enum field into the value callers read. */
public interface ListConverter {
    Object convert(Object stored);
}
