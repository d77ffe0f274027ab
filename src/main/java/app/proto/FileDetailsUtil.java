/*
 * Builds a FileDetails by setting each of its fields through FileEntry's static setters.
 */
package app.proto;

public final class FileDetailsUtil {
    private FileDetailsUtil() {
    }

    public static FileDetails createFile(String fileId, long byteSize, int checksum, String uri, Extras extra) {
        FileDetails details = new FileDetails();
        FileEntry.setFileId(details, fileId);
        FileEntry.setByteSize(details, byteSize);
        FileEntry.setChecksum(details, checksum);
        // A null uri is stored as an empty string, so the uri field is never null.
        FileEntry.setUri(details, uri == null ? "" : uri);
        FileEntry.setExtra(details, extra);
        return details;
    }
}
