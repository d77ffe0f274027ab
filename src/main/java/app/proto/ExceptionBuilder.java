/*
 * Collects the code, message and cause that DownloadException reads.
 */
package app.proto;

public final class ExceptionBuilder {
    public final int kind;
    public ErrorCode code;
    public String message;
    public Throwable cause;

    public ExceptionBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Each call makes a new exception from the fields as they are at that moment. The kind field
     * is not passed on.
     */
    public final DownloadException build() {
        return new DownloadException(this);
    }
}
