/*
 * A Provider whose get reads the store field of the SystemModule passed in on every call and
 * returns it.
 */
package config;

import app.proto.Provider;
import app.proto.SystemModule;

public final class ConfigProvider implements Provider {
    public final SystemModule module;

    public ConfigProvider(SystemModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.store;
    }
}
