/*
 * Provides the module's uri handle for kind 0 and its settings for any other kind, reading the
 * field on every get call.
 */
package app.proto;

public final class SystemSettingProvider implements Provider {
    public final SystemModule module;
    public final int kind;

    public SystemSettingProvider(SystemModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? module.uri : module.settings;
    }
}
