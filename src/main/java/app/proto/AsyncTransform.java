package app.proto;

/** An asynchronous function run as one step of a future chain. */
public interface AsyncTransform extends Function2 {
}
