// Stand-in for ML Kit's handwriting model download logger: the outcome tables by group status, and its event factory.
package com.google.mlkit.vision.digitalink.downloading;

import app.proto.DownloadCheckResult;
import app.proto.DownloadLogger;
import app.proto.DownloadOutcome;
import app.proto.EventLogger;
import app.proto.FrozenMap;
import app.proto.GroupStatus;
import app.proto.LookupMap;
import logging.LogEventBuilder;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

public class a_2 implements DownloadLogger, EventLogger {
    public static final LookupMap<GroupStatus, DownloadOutcome> d;
    public static final FrozenMap<GroupStatus, DownloadCheckResult> f;

    static {
        Map<GroupStatus, DownloadOutcome> outcomes = new EnumMap<>(GroupStatus.class);
        outcomes.put(GroupStatus.DOWNLOADED, DownloadOutcome.DOWNLOAD_SUCCEEDED);
        outcomes.put(GroupStatus.PENDING, DownloadOutcome.DOWNLOAD_PENDING);
        outcomes.put(GroupStatus.FAILED, DownloadOutcome.DOWNLOAD_FAILED);
        d = new LookupMap<>(outcomes);
        Map<GroupStatus, DownloadCheckResult> checks = new EnumMap<>(GroupStatus.class);
        checks.put(GroupStatus.DOWNLOADED, DownloadCheckResult.IS_MODEL_DOWNLOADED_TRUE);
        checks.put(GroupStatus.PENDING, DownloadCheckResult.IS_MODEL_DOWNLOADED_PENDING);
        checks.put(GroupStatus.FAILED, DownloadCheckResult.IS_MODEL_DOWNLOADED_FAILED);
        f = new FrozenMap<>(checks);
    }

    public final Events c;

    public a_2(Consumer<LogEventBuilder> sink) {
        this.c = new Events(sink);
    }

    public static final class Events {
        private final Consumer<LogEventBuilder> sink;

        public Events(Consumer<LogEventBuilder> sink) {
            this.sink = sink;
        }

        public LogEventBuilder create(int eventCode) {
            return new LogEventBuilder(eventCode, sink);
        }

        public LogEventBuilder a(int eventCode) {
            return new LogEventBuilder(eventCode, sink);
        }
    }
}
