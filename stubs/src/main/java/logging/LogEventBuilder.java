// Stand-in for an unserved library's log event: the fields of one model event, sent to its sink when done.
package logging;

import app.proto.Builder;
import app.proto.DownloadCheckResult;
import app.proto.DownloadLogProto;
import app.proto.DownloadOutcome;
import ink.InkModel;

import java.util.function.Consumer;

public class LogEventBuilder {
    public final int eventCode;
    public final Builder builder = new Builder(DownloadLogProto.DEFAULT_INSTANCE);
    private final Consumer<LogEventBuilder> sink;
    public DownloadOutcome downloadStatus;
    public DownloadCheckResult result;
    public InkModel model;
    public long durationMs;
    public long latencyMillis;

    public LogEventBuilder(int eventCode, Consumer<LogEventBuilder> sink) {
        this.eventCode = eventCode;
        this.sink = sink;
    }

    public void setDownloadStatus(DownloadOutcome downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setResult(DownloadCheckResult result) {
        this.result = result;
    }

    public void setModel(InkModel model) {
        this.model = model;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setLatencyMillis(long latencyMillis) {
        this.latencyMillis = latencyMillis;
    }

    public void log() {
        sink.accept(this);
    }

    public void send() {
        sink.accept(this);
    }
}
