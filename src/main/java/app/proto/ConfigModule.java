/*
 * Provider whose get returns whatever system.config holds at the moment of the call. The
 * file-system provider, supplier and path are stored here, but get never reads them.
 */
package app.proto;

/**
 * Implements Provider so that get can be called in place of reading system.config directly.
 */
public class ConfigModule implements Provider {
    public final SystemModule system;
    public final Provider fileSystem;
    public Object supplier;
    public ServiceHandle path;

    public ConfigModule(SystemModule system, Provider fileSystem) {
        this.system = system;
        this.fileSystem = fileSystem;
    }

    @Override
    public Object get() {
        return system.config;
    }
}
