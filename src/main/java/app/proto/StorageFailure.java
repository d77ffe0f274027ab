/*
 * A checked exception that carries only a message, with no cause.
 */
package app.proto;

public class StorageFailure extends Exception {
    public StorageFailure(String message) {
        super(message);
    }
}
