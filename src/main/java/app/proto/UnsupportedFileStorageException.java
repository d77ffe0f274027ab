/*
 * An IOException that carries no message and no extra state.
 */
package app.proto;

public class UnsupportedFileStorageException extends java.io.IOException {
}
