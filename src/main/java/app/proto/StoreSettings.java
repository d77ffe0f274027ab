/*
 * Pairs a storage mode with a comparison-mode flag; both are fixed at construction and read
 * through accessors of the same names.
 */
package app.proto;

public final class StoreSettings {
    public final StorageMode storageMode;
    public final boolean comparisonMode;

    public StoreSettings(StorageMode storageMode, boolean comparisonMode) {
        this.storageMode = storageMode;
        this.comparisonMode = comparisonMode;
    }

    public final StorageMode storageMode() {
        return storageMode;
    }

    public final boolean comparisonMode() {
        return comparisonMode;
    }
}
