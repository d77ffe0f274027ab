/*
 * Async function that starts one file download once a Boolean permission value arrives. A false
 * value returns a FailedFuture with UNKNOWN_ERROR and the message shown. Otherwise it reads the
 * destination Uri from pendingFuture and picks a callback: a FileDownloadCallback using the
 * request's URL and checksum, or, when deltaDecoder.d() is true and fileStore is non-null, a
 * DeltaDownloadCallback using fileStore's URL and checksum. Both paths record the destination on
 * the Store and call the same downloader's startDownload with the shared settings.
 */
package app.proto;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class DownloadTaskFunction implements o7 {
  public final app.proto.Store downloadManager;
  /**
   * Holds the destination Uri, read through p1_2.W each time a runs.
   */
  public final q8 pendingFuture;
  /**
   * A null value forces the full-download path even when a delta decoder exists.
   */
  public final Item fileStore;
  public final Profile request;
  public final Options constraints;
  public final app.proto.Context2 target;
  public final int attempt;
  public final long timeoutMillis;
  public final String etag;
  public final app.proto.Listener listener;
  public final int bufferSize;
  public final List headers;

  @Override
  public final q8 a(Object canDownloadFile) {
    app.proto.Store downloadManager = this.downloadManager;
    q8 pendingFuture = this.pendingFuture;
    Item fileStore = this.fileStore;
    Profile request = this.request;
    Options constraints = this.constraints;
    app.proto.Context2 target = this.target;
    int attempt = this.attempt;
    long timeoutMillis = this.timeoutMillis;
    String etag = this.etag;
    app.proto.Listener listener = this.listener;
    int bufferSize = this.bufferSize;
    List headers = this.headers;
    // Unboxing below makes a null permission value throw NullPointerException.
    Boolean canDownloadFile1 = (Boolean) canDownloadFile;
    Objects.requireNonNull(downloadManager);
    if (!canDownloadFile1) {
      ExceptionBuilder errorBuilder = new ExceptionBuilder(1);
      errorBuilder.code = ErrorCode.UNKNOWN_ERROR;
      errorBuilder.message = "The file may not be downloaded now";
      return new FailedFuture(errorBuilder.build());
    }
    Uri uri = (Uri) p1_2.W(pendingFuture);
    String url;
    int checksum;
    DownloadCallback callback;
    FileDownloader downloader;
    // Delta downloads need a decoder and a stored file to start from.
    if (!downloadManager.deltaDecoder.d() || fileStore == null) {
      // Both callbacks receive constraints.getUrl(), while the URL handed to startDownload on this
      // path is the request's own.
      callback = new FileDownloadCallback(
          downloadManager.fileStorage,
          downloadManager.logger,
          request,
          constraints.getUrl(),
          downloadManager.monitor,
          target,
          attempt,
          timeoutMillis,
          etag,
          downloadManager.config);

      // The destination is recorded on the Store before the download starts, on both paths.
      downloadManager.recordDestination(target, uri);
      downloader = downloadManager.downloader;
      url = request.getUrl();
      checksum = request.getChecksum();
    } else {

      // The decoder comes from deltaDecoder.a() cast to DeltaDecoder, and fileStore is passed to
      // the callback as well as supplying the URL and checksum below.
      callback = new DeltaDownloadCallback(
          downloadManager.context,
          downloadManager.fileStorage,
          downloadManager.logger,
          downloadManager.metadata,
          request,
          constraints.getUrl(),
          (DeltaDecoder) downloadManager.deltaDecoder.a(),
          fileStore,
          downloadManager.monitor,
          target,
          attempt,
          timeoutMillis,
          etag,
          downloadManager.deltaConfig,
          downloadManager.config);
      downloadManager.recordDestination(target, uri);
      downloader = downloadManager.downloader;
      // On the delta path the URL and checksum sent to startDownload come from fileStore, not from
      // the request.
      url = fileStore.getUrl();
      checksum = fileStore.getChecksum();
    }

    // Returns startDownload's future unchanged, with attempt, timeout, listener, buffer size and
    // headers passed through as given.
    return downloader.startDownload(
        target,
        attempt,
        timeoutMillis,
        uri,
        url,
        checksum,
        listener,
        callback,
        bufferSize,
        headers);
  }

  /**
   * Stores every argument as given; none is checked for null here.
   */
  public DownloadTaskFunction(
      Store downloadManager,
      q8 pendingFuture,
      Item fileStore,
      Profile request,
      Options constraints,
      Context2 target,
      int attempt,
      long timeoutMillis,
      String etag,
      Listener listener,
      int bufferSize,
      List headers) {
    this.downloadManager = downloadManager;
    this.pendingFuture = pendingFuture;
    this.fileStore = fileStore;
    this.request = request;
    this.constraints = constraints;
    this.target = target;
    this.attempt = attempt;
    this.timeoutMillis = timeoutMillis;
    this.etag = etag;
    this.listener = listener;
    this.bufferSize = bufferSize;
    this.headers = headers;
  }
}
