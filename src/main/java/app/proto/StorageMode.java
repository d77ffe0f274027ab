/*
 * Lists four storage modes, one of them UNDEFINED, that StoreSettings carries.
 */
package app.proto;

public enum StorageMode {
    UNDEFINED,
    PROTOSTORE_ONLY,
    DUAL_STORE,
    SHARED_PREFERENCES_ONLY
}
