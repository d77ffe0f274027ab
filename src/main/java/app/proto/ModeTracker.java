/*
 * Caches the storage mode, loading it from the source on the first read; setMode replaces it, and
 * both methods lock on this tracker.
 */
package app.proto;

public final class ModeTracker {
    public final ValueSupplier source;
    public StorageMode mode;

    public ModeTracker(ValueSupplier source) {
        this.source = source;
    }

    public final synchronized StorageMode currentMode() {
        // If the source gives null, nothing is cached and the next read asks the source again.
        if (mode == null) {
            mode = (StorageMode) source.get();
        }
        return mode;
    }

    public final synchronized void setMode(StorageMode mode) {
        this.mode = mode;
    }
}
