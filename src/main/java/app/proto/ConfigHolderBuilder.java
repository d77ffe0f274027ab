/*
 * Builds ConfigHolder messages starting from the shared default instance. Each setter calls
 * copyOnWriteInternal before writing through ConfigHolder's static setters, and returns this for
 * chaining.
 */
package app.proto;

public class ConfigHolderBuilder extends Builder {
    public ConfigHolderBuilder() {
        super(ConfigHolder.getDefaultInstance());
    }

    public final ConfigHolderBuilder setBookkeeping(GroupBookkeeping value) {
        copyOnWriteInternal();
        ConfigHolder.setBookkeeping((ConfigHolder) instance, value);
        return this;
    }

    /**
     * Stores the value as the version record, not as the int version field.
     */
    public final ConfigHolderBuilder setVersion(VersionRecord value) {
        copyOnWriteInternal();
        ConfigHolder.setVersionRecord((ConfigHolder) instance, value);
        return this;
    }
}
