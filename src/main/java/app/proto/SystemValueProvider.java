/*
 * Provides the module's task executor for kind 0 and its clock for any other kind, reading the
 * field on every get call.
 */
package app.proto;

public final class SystemValueProvider implements Provider {
    public final SystemModule module;
    public final int kind;

    public SystemValueProvider(SystemModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? module.taskExecutor : module.clock;
    }
}
