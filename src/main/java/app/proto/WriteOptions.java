/*
 * Mutable holder for a write's SyncMonitor array, which is empty rather than null by default.
 */
package app.proto;

public final class WriteOptions {
    public SyncMonitor[] monitors = new SyncMonitor[0];
}
