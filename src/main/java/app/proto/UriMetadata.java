/*
 * Contract for an object that reports a MIME type string.
 */
package app.proto;

public interface UriMetadata {
    String mimeType();
}
