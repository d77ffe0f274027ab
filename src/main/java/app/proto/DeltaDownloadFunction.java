/*
 * Async function that applies a downloaded delta once the full-file record arrives. When the
 * record is DOWNLOAD_COMPLETE and an existing file matches its name and the constraints' checksum,
 * it deletes any file at baseUri, runs the decoder, deletes the delta file and returns
 * p1_2.M(null). An IOException from those steps is logged and returned as a k8 holding
 * DELTA_DOWNLOAD_DECODE_IO_ERROR. With no usable base file it returns a k8 holding
 * DELTA_DOWNLOAD_BASE_FILE_NOT_FOUND_ERROR instead.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;
import java.util.Objects;

public final class DeltaDownloadFunction implements o7 {
  public final app.proto.DeltaDownloadCallback callback;
  public final app.proto.Options constraints;
  public final Uri baseUri;
  public final Uri deltaUri;

  public DeltaDownloadFunction(
      app.proto.DeltaDownloadCallback callback, app.proto.Options constraints, Uri baseUri, Uri deltaUri) {
    this.callback = callback;
    this.constraints = constraints;
    this.baseUri = baseUri;
    this.deltaUri = deltaUri;
  }

  @Override
  public final q8 a(Object fullDownload) {
    app.proto.DeltaDownloadCallback callback = this.callback;
    app.proto.Options constraints = this.constraints;
    Uri baseUri = this.baseUri;
    Uri deltaUri = this.deltaUri;
    FileRecord fileRecord = (FileRecord) fullDownload;
    Objects.requireNonNull(callback);

    // A null record, or one whose status is not DOWNLOAD_COMPLETE, skips the lookup entirely and
    // leaves baseFile null, which leads to the not-found failure in the else branch.
    Object baseFile =
        (fileRecord == null || fileRecord.getStatus() != FileStatus.DOWNLOAD_COMPLETE)
            ? null
            : FileLookup.findExistingFile(
                callback.context,
                callback.flags,
                fileRecord.getFileName(),
                constraints.getChecksum(),
                callback.fileMetadata,
                false);


    if (baseFile != null) {
      try {

        // The file at baseUri is deleted only when it exists, so a missing one does not raise an
        // IOException before decoding.
        if (callback.fileStorage.exists(baseUri)) {
          callback.fileStorage.deleteFile(baseUri);
        }
        callback.decoder.decode();

        // Delete the delta file.
        callback.fileStorage.deleteFile(deltaUri);
      } catch (IOException e2) {
        // Failures are logged with the delta URL and the data file checksum, then reported through
        // the returned result rather than thrown to the caller.
        Logs.error(
            e2,
            "%s: Failed to decode delta file with url = %s failed. checksum = %s ",
            "DeltaFileDownloaderCallbackImpl",
            callback.deltaFile.getUrl(),
            callback.dataFile.getChecksum());
        FailureBuilder failureBuilder = new FailureBuilder(1);
        failureBuilder.code = ErrorCode.DELTA_DOWNLOAD_DECODE_IO_ERROR;
        failureBuilder.cause = e2;
        ServiceFailureException failure = failureBuilder.build();
        return new k8(failure);
      }

      GroupKeyBuilder builder = GroupKey.newBuilder();
      builder.setGroupName(callback.fileGroup.getGroupName());
      builder.setOwnerPackage(callback.ownerPackage);
      builder.setVariantId(callback.fileGroup.getVariantId());
      builder.setAccountId(callback.accountId);
      builder.setDownloaded(callback.downloaded);

      GroupKey oeGroupKey = (GroupKey) builder.n();
      Objects.requireNonNull(callback.dataFile);

      Objects.requireNonNull(callback.dataFile);
      for (int i = 0; i < callback.dataFile.getDeltaFileCount(); i++) {
        if (Values.equal(callback.dataFile.getDeltaFile(i).getChecksum(), callback.deltaFile.getChecksum())) {
          break;
        }
      }
      return p1_2.M(null);
    } else {
      FailureBuilder failureBuilder = new FailureBuilder(1);
      failureBuilder.code = ErrorCode.DELTA_DOWNLOAD_BASE_FILE_NOT_FOUND_ERROR;
      ServiceFailureException failure = failureBuilder.build();
      return new k8(failure);
    }
  }
}
