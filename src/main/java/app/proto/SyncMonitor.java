/*
 * Keeps the stream and syncable wrapper from its latest attach call.
 */
package app.proto;

public final class SyncMonitor {
    public Object stream;
    public Object syncable;

    public final void attach(Object stream, SyncableStream syncable) {
        this.stream = stream;
        this.syncable = syncable;
    }
}
