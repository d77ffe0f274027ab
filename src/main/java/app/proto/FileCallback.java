/*
 * Async step whose result is chosen by kind. Kind 1 yields NONE whatever the input, kind 5 yields
 * whether ErrorCallback maps the input to DOWNLOAD_COMPLETE, and any other kind passes a non-null
 * input through unchanged.
 */
package app.proto;

public final class FileCallback implements Function2 {
    public final Object argument;
    public final int kind;

    public FileCallback(Object owner, Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 1:
                // A file whose state could not be read counts as not downloaded.
                return Util.immediate(FileStatus.NONE);
            case 5:
                return Util.immediate(ErrorCallback.INSTANCE.apply(input) == FileStatus.DOWNLOAD_COMPLETE);
            default: {
                // A null input means nothing is stored for argument, so the step returns a failed
                // future carrying a FileStoreException that names it.
                if (input == null) {
                    return new FailedFuture(new FileStoreException("No stored file for " + argument));
                }
                return Util.immediate(input);
            }
        }
    }
}
