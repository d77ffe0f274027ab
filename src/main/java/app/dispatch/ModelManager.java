/*
 * Holds four Object slots whose meaning depends on which interface method is called. get builds a
 * WorkScheduler from four instance providers, and supply builds a CompositeService from four lazy
 * suppliers. onDownloadComplete treats the slots as download manager, remote model and stopwatch
 * to log a model download outcome, then either passes or rethrows the result. The no-argument
 * constructor fills the slots with empty maps and arrays instead, so only the methods matching how
 * an instance was built can run without a ClassCastException.
 */
package app.dispatch;

import app.session.TextBuilder;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import app.proto.Absent;
import app.proto.Builder;
import app.proto.DownloadLogProto;
import app.proto.DownloadLogger;
import app.proto.DownloadOutcome;
import app.proto.FailureException;
import app.proto.FileGroupDetails;
import app.proto.Instant;
import app.proto.LookupMap;
import app.proto.ModelDownloadManager;
import app.proto.Present;
import app.proto.ServiceFailureException;
import app.proto.Stopwatch;

import async.PendingResult;
import async.Results;
import async.TaskCallback;

import collection.ArrayBackedMap;
import collection.LongKeyedArray;

import config.ServiceConfig;

import ink.InkModel;

import inject.InstanceProvider;

import lazy.LazySupplier;

import logging.LogEventBuilder;

import remote.RemoteModel;

import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;

import services.CompositeService;
import services.ServiceContext;
import services.ServiceCore;
import services.ServiceOptions;

import store.EventStore;

import timing.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ModelManager implements InstanceProvider, TaskCallback, LazySupplier {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ModelManager(Object obj, Object obj2, Object obj3, Object obj4) {
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
    this.fourth = obj4;
  }

  public ModelManager() {
    this.first = new ArrayBackedMap<>();
    this.third = new SparseArray<>();
    this.fourth = new LongKeyedArray<>();
    this.second = new ArrayBackedMap<>();
  }

  /** Returns a {@link WorkScheduler}. */
  @Override
  public Object get() {
    // Each slot must be an InstanceProvider and is resolved at call time, so every get builds a
    // new WorkScheduler from the providers' current values.
    Context context = (Context) ((InstanceProvider) this.first).get();
    EventStore eventStore = (EventStore) ((InstanceProvider) this.second).get();
    SchedulerConfig schedulerConfig = (SchedulerConfig) ((InstanceProvider) this.third).get();
    Clock clock = (Clock) ((InstanceProvider) this.fourth).get();
    return new WorkScheduler(context, eventStore, schedulerConfig);
  }

  @Override
  public Object supply() {

    // Each slot must be a LazySupplier, supplied in slot order as core, context, options and
    // config.
    return new CompositeService(
        (ServiceCore) ((LazySupplier) this.first).supply(),
        (ServiceContext) ((LazySupplier) this.second).supply(),
        (ServiceOptions) ((LazySupplier) this.third).supply(),
        (ServiceConfig) ((LazySupplier) this.fourth).supply());
  }

  @Override
  public Object onDownloadComplete(PendingResult downloadTask) {
    ModelDownloadManager owner = (ModelDownloadManager) this.first;
    RemoteModel remoteModel = (RemoteModel) this.second;
    Stopwatch stopwatch = (Stopwatch) this.fourth;

    Objects.requireNonNull(owner);
    Log.i("MddModelManager", "download: complete");

    FileGroupDetails downloadInfo = null;
    Exception applicationException = null;

    // A successful task provides the file group details, and a failed one provides the exception;
    // the other value stays null.
    if (downloadTask.isSuccessful()) {
      downloadInfo = (FileGroupDetails) downloadTask.getResult();
    } else {
      applicationException = downloadTask.getException();
    }

    List<Integer> httpResponses = new ArrayList<>();
    Throwable t = applicationException;
    // Walks the failure's cause chain and stops at the first ServiceFailureException or
    // FailureException; if neither is found, t ends as null and no response codes are collected.
    for (; t != null; t = t.getCause()) {
      if (t instanceof ServiceFailureException ||
          t instanceof FailureException) {
        break;
      }
    }
    // A service failure contributes its own status code, while a FailureException contributes the
    // codes of those direct causes that are service failures; for example, causes [service 404,
    // IOException, service 503] yield [404, 503].
    if (t instanceof ServiceFailureException) {
      httpResponses.add(
          ((ServiceFailureException) t).status.code);
    } else if (t instanceof FailureException) {
      List<Throwable> nestedThrowables = ((FailureException) t).causes;
      int size = nestedThrowables.size();
      for (int i = 0; i < size; ++i) {
        Throwable child = nestedThrowables.get(i);
        if (child instanceof ServiceFailureException) {
          httpResponses.add(((ServiceFailureException) child).status.code);
        }
      }
    }

    DownloadLogger downloadLogger = owner.downloadLogger;
    Instant fileDownloadStatus =
        downloadInfo == null ? Absent.INSTANCE
            : new Present(downloadInfo.getStatus());
    long downloadTimeMs = stopwatch.elapsed(TimeUnit.MILLISECONDS);

    InkModel model = (InkModel) remoteModel;
    com.google.mlkit.vision.digitalink.downloading.a_2 modelLogger =
        (com.google.mlkit.vision.digitalink.downloading.a_2) downloadLogger;
    Objects.requireNonNull(modelLogger);
    DownloadOutcome outcome;
    // A status with no entry in the lookup map, or no status at all because the download failed,
    // is logged as DOWNLOAD_NULL_RESULT.
    if (fileDownloadStatus.isPresent()) {
      Map statusMap = com.google.mlkit.vision.digitalink.downloading.a_2.d;
      outcome = (DownloadOutcome) ((LookupMap) statusMap).get(fileDownloadStatus.get());
    } else {
      outcome = null;
    }
    DownloadOutcome loggedOutcome =
        outcome == null ? DownloadOutcome.DOWNLOAD_NULL_RESULT : outcome;
    LogEventBuilder logEvent = modelLogger.c.create(314);
    logEvent.setDownloadStatus(loggedOutcome);
    logEvent.setModel(model);
    logEvent.setDurationMs(downloadTimeMs);
    // Response codes are added only when some were found; a builder still marked as needing a copy
    // is copied first, and the flag is cleared so later writes skip the copy.
    if (!httpResponses.isEmpty()) {
      Builder builder = logEvent.builder;
      if (builder.needsCopy) {
        builder.copyOnWrite();
        builder.needsCopy = false;
      }
      DownloadLogProto.addAllResponseCodes((DownloadLogProto) builder.instance, httpResponses);
    }
    // The event is logged before any exception below is thrown, so failed downloads are logged as
    // well.
    logEvent.log();

    if (downloadInfo != null) {
      Log.i("MddModelManager", "download: returned with status " + downloadInfo.getStatus());
      int ordinal = downloadInfo.getStatus().ordinal();
      // Status ordinals 0, 2 and 3 count as failures and become an IllegalStateException that
      // carries the status code; other statuses fall through.
      if (ordinal == 0 || ordinal == 2 || ordinal == 3) {
        throw new IllegalStateException(TextBuilder.concat(40, "Download failed with status: ",
                downloadInfo.getStatus().code));
      }
    }

    if (applicationException != null) {
      Log.i(
          "MddModelManager",
          "download: failed with exception: " + applicationException.getLocalizedMessage());
      // The original exception, checked or not, propagates unchanged to the caller.
      throw rethrow(applicationException);
    }
    // A successful completion yields a completed result that holds null.
    return (Object) Results.forValue((Object) null);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets any Throwable be thrown; the RuntimeException return type exists
    // only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
