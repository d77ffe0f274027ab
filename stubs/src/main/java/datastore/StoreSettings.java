// Stand-in for the settings of an unserved data-store library; only the members its callers use.
package datastore;

public final class StoreSettings {
    public final Object converter;

    public StoreSettings(Object converter) {
        this.converter = converter;
    }
}
