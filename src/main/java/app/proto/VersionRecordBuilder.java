/*
 * Builder for VersionRecord that starts from its shared default instance.
 */
package app.proto;

public final class VersionRecordBuilder extends bn {
    public VersionRecordBuilder() {
        super(VersionRecord.getDefaultInstance());
    }
}
