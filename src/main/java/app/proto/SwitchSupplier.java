/*
 * Supplier whose answer depends on kind. Kind 0 reads the storage mode from StoreSettings and maps
 * UNDEFINED to SHARED_PREFERENCES_ONLY. Any other kind reads a ModeTracker and returns true unless
 * the mode is PROTOSTORE_ONLY.
 */
package app.proto;

public final class SwitchSupplier
    implements ValueSupplier
{

    public final int kind;
    /**
     * Must be a StoreSettings when kind is 0 and a ModeTracker otherwise, because get casts it
     * without checking.
     */
    public final Object source;

    public SwitchSupplier(Object obj, int i)
    {
        kind = i;
        source = obj;
    }

    @Override
    public final Object get()
    {
        switch (kind)
        {
        default:
            boolean flag;
            if (((ModeTracker)source).currentMode() != StorageMode.PROTOSTORE_ONLY)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            return Boolean.valueOf(flag);

        case 0:
            StorageMode mode = ((StoreSettings)source).storageMode();
            return mode == StorageMode.UNDEFINED ? StorageMode.SHARED_PREFERENCES_ONLY : mode;
        }
    }
}
