/*
 * Implements UriMetadata by returning the MIME type string given at construction.
 */
package app.proto;

public final class MetadataResult implements UriMetadata {
    public final String mimeType;

    public MetadataResult(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final String mimeType() {
        return mimeType;
    }
}
