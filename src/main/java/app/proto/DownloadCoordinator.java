/*
 * Holds the EventLogger that download steps share.
 */
package app.proto;

public final class DownloadCoordinator {
    public final EventLogger eventLogger;

    public DownloadCoordinator(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
