/*
 * Step that turns a file profile and its resolved uri into a FileDetails entry and appends it to
 * the builder's group details. It then returns the builder in a completed future.
 */
package app.proto;

import android.net.Uri;

public final class FileUriFunction implements Function2 {
    public final FileStorage fileStorage;
    public final Builder builder;
    public final Profile file;

    public FileUriFunction(FileStorage fileStorage, Builder builder, Profile file, int kind) {
        this.fileStorage = fileStorage;
        this.builder = builder;
        this.file = file;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        Uri uri = (Uri) input;
        // The uri string is kept only when the uri is non-null and exists in storage; otherwise
        // path is null and createFile stores an empty uri.
        String path = uri != null && fileStorage.exists(uri) ? uri.toString() : null;
        // The profile's extra is passed only when it has one; otherwise null goes in.
        FileDetails details = FileDetailsUtil.createFile(file.getFileId(), file.getByteSize(), file.getChecksum(), path,
                file.hasExtra() ? file.getExtra() : null);
        builder.copyOnWrite();
        builder.isBuilt = false;
        FileGroupDetails.addFile((FileGroupDetails) builder.instance, details);
        return Util.immediate(builder);
    }
}
