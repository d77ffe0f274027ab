/*
 * Async check on the result of a shared-file update: FALSE becomes a failed future, and any other
 * input becomes a future of true.
 */
package app.proto;

public final class FileKeyCallback implements Function2 {
    public final FileKey fileKey;

    public FileKeyCallback(FileKey fileKey, int kind) {
        this.fileKey = fileKey;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Boolean.FALSE.equals accepts null, so a null input falls through to the success path.
        // Only a real FALSE produces the SHARED_FILE_NOT_FOUND_ERROR failure.
        if (Boolean.FALSE.equals(input)) {
            ExceptionBuilder builder = new ExceptionBuilder(1);
            builder.code = ErrorCode.SHARED_FILE_NOT_FOUND_ERROR;
            builder.message = "Failed to update shared file " + fileKey;
            return new FailedFuture(builder.build());
        }
        return Util.immediate(true);
    }
}
