/*
 * Fluent builder over a FileGroupSummary, starting from the default instance. Each setter calls
 * copyOnWriteInternal, writes through the message's static setter, and returns this so calls can
 * be chained.
 */
package app.proto;

public final class FileGroupSummaryBuilder extends Builder {
    public FileGroupSummaryBuilder() {
        // The builder begins from the shared default instance, and every setter below calls
        // copyOnWriteInternal before it touches instance.
        super(FileGroupSummary.getDefaultInstance());
    }

    public final FileGroupSummaryBuilder setName(String value) {
        copyOnWriteInternal();
        FileGroupSummary.setName((FileGroupSummary) instance, value);
        return this;
    }

    public final FileGroupSummaryBuilder setAlias(String value) {
        copyOnWriteInternal();
        FileGroupSummary.setAlias((FileGroupSummary) instance, value);
        return this;
    }

    public final FileGroupSummaryBuilder setVersion(int value) {
        copyOnWriteInternal();
        FileGroupSummary.setVersion((FileGroupSummary) instance, value);
        return this;
    }

    public final FileGroupSummaryBuilder setOwner(String value) {
        copyOnWriteInternal();
        FileGroupSummary.setOwner((FileGroupSummary) instance, value);
        return this;
    }

    public final FileGroupSummaryBuilder setTimestamp(long value) {
        copyOnWriteInternal();
        FileGroupSummary.setTimestamp((FileGroupSummary) instance, value);
        return this;
    }

}
