/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 looks up a transport backend for an event,
 * transforms the event through it, schedules the result on the dispatcher's scheduler and reports
 * the outcome to the callback. Any other kind fills an installation-token log event with model
 * download details and logs it. The four Object fields are cast according to kind, so the
 * constructor's argument order must match what run expects for that kind;
 * TransportDispatcher.dispatch builds the kind 0 form.
 */
package app.dispatch;

import app.session.ScheduledTask;
import app.session.SessionTransformer;

import app.encoding.DownloadEvent;
import app.encoding.DownloadInfo;
import app.encoding.DownloadInfoBuilder;
import app.encoding.EventType;
import app.encoding.InstallationTokenTask;
import app.encoding.LogEvent;
import app.encoding.ModelCategory;
import app.encoding.ModelDefaults;
import app.encoding.ModelDetails;
import app.encoding.ModelDetailsBuilder;
import app.encoding.ModelDownloadLogger;
import app.encoding.ModelInfo;
import app.encoding.ModelSource;
import app.encoding.ModelTypeMapping;
import app.encoding.RemoteModelUtils;

import android.os.SystemClock;

import app.proto.LogWrapper;

import models.ModelAgingManager;
import models.ModelType;

import remote.RemoteModel;

import store.ModelInfoHolder;

import java.util.Objects;
import java.util.logging.Logger;

import callbacks.TextHelper;

import events.EventRecord;
import events.LanguageConfig;

public final class DispatchTask implements Runnable {
  /**
   * Selects the branch in run: 0 means event scheduling, and every other value means download
   * logging.
   */
  public final int kind;
  /**
   * For kind 0 these four hold the dispatcher, language config, callback and event record;
   * otherwise they hold the download logger, installation token task, download event and remote
   * model.
   */
  public final Object owner;
  public final Object event;
  public final Object callback;
  public final Object extras;

  public DispatchTask(
      Object owner,
      Object event,
      Object callback,
      Object extras,
      int arg) {
    this.kind = arg;
    this.owner = owner;
    this.event = event;
    this.callback = callback;
    this.extras = extras;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        TransportDispatcher disp = (TransportDispatcher) owner;
        LanguageConfig ensure = (LanguageConfig) event;
        TextHelper helper = (TextHelper) callback;
        EventRecord publicTransport = (EventRecord) extras;

        Logger logger = TransportDispatcher.LOGGER;
        try {
          // If the backend is not registered, a warning is logged, the event is not scheduled and
          // the callback gets the error. No exception leaves run.
          SessionTransformer session = disp.registry.get(ensure.getBackendName());
          if (session == null) {
            String message =
                String.format("Transport backend '%s' is not registered", ensure.getBackendName());
            TransportDispatcher.LOGGER.warning(message);
            IllegalArgumentException ex = new IllegalArgumentException(message);
            helper.onSchedule(ex);
          } else {
            // The registered session may replace the event record, and the transformed record is
            // the one that gets scheduled.
            publicTransport =
                session.transform(publicTransport);
            // The work is handed to runExclusive as a ScheduledTask tagged 1; the callback hears
            // success (null) only if this call returns without throwing.
            disp.scheduler.runExclusive(
                new ScheduledTask(
                    disp,
                    ensure,
                    publicTransport,
                    1));
            helper.onSchedule(null);
          }
        } catch (Exception e3) {
          TransportDispatcher.LOGGER.warning("Error scheduling event " + e3.getMessage());
          helper.onSchedule(e3);
        }
      }
      break;
      default: {
        ModelDownloadLogger downloadLogger = (ModelDownloadLogger) owner;
        InstallationTokenTask installationTokenTask = (InstallationTokenTask) event;
        DownloadEvent downloadEvent = (DownloadEvent) callback;
        RemoteModel remoteModel = (RemoteModel) extras;

        Objects.requireNonNull(downloadLogger);
        EventType eventType = EventType.MODEL_DOWNLOAD;
        ((LogEvent) installationTokenTask.source).eventType = eventType;
        installationTokenTask.header =
            downloadLogger.buildHeader(downloadEvent.getHeaderValue(), downloadLogger.headerDefaults());
        ModelAgingManager modelAgingManager = downloadLogger.modelAgingManager;
        LogWrapper logWrapper = RemoteModelUtils.logger;
        ModelType modelType = downloadEvent.getModelType();

        // A null remote model fails here with NullPointerException before any builder is filled.
        Objects.requireNonNull(remoteModel);

        ModelInfoHolder infoHolder = new ModelInfoHolder((androidx.activity.j_2) null);
        ModelDetailsBuilder detailsBuilder = new ModelDetailsBuilder();

        detailsBuilder.name = remoteModel.getName();
        detailsBuilder.source = ModelSource.CLOUD;
        int initialValue = ModelDefaults.initialValue;
        // Every logged model gets an empty hash and CLOUD as its source.
        detailsBuilder.hash = "";
        ModelCategory category = ModelCategory.TYPE_UNKNOWN;
        // Maps the model type to a logging category through the ordinal lookup table: table values
        // 1, 2 and 3 give translate, digital ink and custom, and any other value keeps
        // TYPE_UNKNOWN.
        switch (ModelTypeMapping.$SwitchMap$models$ModelType[modelType.ordinal()]) {
          case 1:
            category = ModelCategory.BASE_TRANSLATE;
            break;
          case 2:
            category = ModelCategory.BASE_DIGITAL_INK;
            break;
          case 3:
            category = ModelCategory.CUSTOM;
            break;
        }
        detailsBuilder.type = category;
        infoHolder.details = new ModelDetails(detailsBuilder);

        ModelInfo model = new ModelInfo(infoHolder);

        DownloadInfoBuilder infoBuilder = new DownloadInfoBuilder(0);
        infoBuilder.downloadStatus = downloadEvent.getDownloadStatus();
        infoBuilder.errorCode = downloadEvent.getErrorCode();
        infoBuilder.failureStatus = (long) downloadEvent.getFailureStatus();
        infoBuilder.modelInfo = model;
        // A download time is recorded only for completed downloads whose start time was stored; a
        // zero start time only logs an error.
        if (downloadEvent.isCompleted()) {
          long startTimeMs = modelAgingManager.getStartTimeMs(remoteModel);
          if (startTimeMs == 0L) {
            RemoteModelUtils.logger.error("RemoteModelUtils",
                "Model downloaded without its beginning time recorded.");
          } else {
            long persistedInitTimeMs = modelAgingManager.getPersistedInitTimeMs(remoteModel);
            // Zero means no end time has been stored yet, so the current elapsed-realtime is
            // stored and later logs for this model reuse it.
            if (persistedInitTimeMs == 0L) {
              persistedInitTimeMs = SystemClock.elapsedRealtime();
              modelAgingManager.setPersistedInitTimeMs(remoteModel, persistedInitTimeMs);
            }
            // The subtraction runs before the mask, and masking with Long.MAX_VALUE clears the
            // sign bit; for example, a start of 5000 and an end of 8000 give 3000.
            infoBuilder.downloadTimeMs = Long.valueOf(persistedInitTimeMs - startTimeMs &
                Long.MAX_VALUE);
          }
        }

        ((LogEvent) installationTokenTask.source).downloadInfo = new DownloadInfo(infoBuilder);

        // The task is logged only after its source carries both the event type and the download
        // info.
        downloadLogger.eventLogger.log(installationTokenTask);
      }
    }
  }
}
