/*
 * Holds one log event: its type, which starts as the unknown constant, and download details, which
 * stay null until set.
 */
package app.encoding;

public final class LogEvent {
    public EventType eventType = EventType.EVENT_TYPE_UNKNOWN;
    public DownloadInfo downloadInfo;
}
