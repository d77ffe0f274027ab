/*
 * Provider that builds a new ServiceComponent on each get. It takes a context, timestamp source,
 * store config, optional settings and executor from five injected sources.
 */
package app.proto;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceComponentFactory
    implements InstanceSource
{

    public final InstanceSource contextSupplier;
    public final InstanceSource configSupplier;
    public final InstanceSource executorSupplier;
    public final InstanceSource settingsSupplier;
    public final InstanceSource storeSupplier;

    public ServiceComponentFactory(InstanceSource source, InstanceSource source1, InstanceSource source2, InstanceSource source3, InstanceSource source4)
    {
        contextSupplier = source;
        configSupplier = source1;
        storeSupplier = source2;
        settingsSupplier = source3;
        executorSupplier = source4;
    }

    @Override
    public final ServiceComponent get()
    {
        // The context comes from ContextModule.context() rather than get, so the first source must
        // be a ContextModule.
        Context context = ((ContextModule)contextSupplier).context();
        // Every other source is resolved again on each call, and each is cast to the type the
        // constructor expects.
        return new ServiceComponent(context, (TimestampSource)configSupplier.get(), (StoreConfig)storeSupplier.get(), (OptionalValue)settingsSupplier.get(), (Executor)executorSupplier.get());
    }
}
