/*
 * Declares clear, write and read with Options, and readAll, each returning an AsyncResult.
 */
package app.proto;

public interface KeyValueStore {
    AsyncResult clear();

    AsyncResult write(Options options, MapValue value);

    AsyncResult read(Options options);

    AsyncResult readAll();
}
