/*
 * A builder that starts from SharedFile's default instance; setStatus first calls p() and clears d
 * while d is set, then writes the status into c and returns this.
 */
package app.proto;

public final class SharedFileBuilder extends bn {
    public SharedFileBuilder() {
        super(SharedFile.getDefaultInstance());
    }

    public final SharedFileBuilder setStatus(FileStatus value) {
        if (d) {
            p();
            d = false;
        }
        SharedFile.setStatus((SharedFile) c, value);
        return this;
    }
}
