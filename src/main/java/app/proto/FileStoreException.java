/*
 * IOException raised by file store steps, for example when no stored file exists for a key.
 */
package app.proto;

public class FileStoreException extends java.io.IOException {
    public FileStoreException(String message) {
        super(message);
    }
}
