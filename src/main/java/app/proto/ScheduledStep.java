/*
 * Runs one step of a file group chain on the config it receives. A null config leads to a
 * setGroupActive call with true, followed by GroupKeyStep. Otherwise the config is recorded in the
 * shared reference, its attempt count is raised by one, a start timestamp is added if missing, and
 * the result is saved under an inactive copy of the key. The outcome of the save then passes
 * through SaveResultStep, an IOException handler and finally AsyncChainStep, all on the manager's
 * executor.
 */
package app.proto;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledStep implements Function2 {
    public final FileGroupManager fileGroupManager;
    public final Context2 context;
    public final AtomicReference configReference;
    public final Listener listener;
    public final Function2 nextStep;

    public ScheduledStep(FileGroupManager fileGroupManager, Context2 context, AtomicReference configReference, Listener listener, Function2 nextStep) {
        this.fileGroupManager = fileGroupManager;
        this.context = context;
        this.configReference = configReference;
        this.listener = listener;
        this.nextStep = nextStep;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        FileGroupManager fileGroupManager = this.fileGroupManager;
        Context2 context = this.context;
        AtomicReference configReference = this.configReference;
        Listener listener = this.listener;
        Function2 nextStep = this.nextStep;
        ConfigHolder configHolder = (ConfigHolder) input;
        if (configHolder == null) {
            return Util.transformAsync(fileGroupManager.setGroupActive(context, true), new GroupKeyStep(context, configReference, 2), fileGroupManager.executor);
        }
        // Stores the incoming config before anything else, so other holders of the reference can
        // read it even if the save fails.
        configReference.set(configHolder);
        GroupBookkeeping bookkeeping = configHolder.getBookkeeping();
        int attemptCount = bookkeeping.getAttemptCount();
        Builder configBuilder = (ConfigHolderBuilder) configHolder.toBuilder();
        Builder bookkeepingBuilder = (GroupBookkeepingBuilder) bookkeeping.toBuilder();
        // Example: a group with an attempt count of 2 is saved with 3.
        int nextAttemptCount = attemptCount + 1;
        // A builder that has already built shares its instance with that message, so the instance
        // is copied before the setter call below changes it directly; the same guard is repeated
        // for each builder here.
        if (bookkeepingBuilder.isBuilt) {
            bookkeepingBuilder.copyOnWriteInternal();
            bookkeepingBuilder.isBuilt = false;
        }
        GroupBookkeeping.setAttemptCount((GroupBookkeeping) bookkeepingBuilder.instance, nextAttemptCount);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWriteInternal();
            configBuilder.isBuilt = false;
        }
        ConfigHolder.setBookkeeping((ConfigHolder) configBuilder.instance, (GroupBookkeeping) bookkeepingBuilder.build());
        ConfigHolder updatedConfig = (ConfigHolder) configBuilder.build();
        // This is decided from the original bookkeeping and is also passed on to SaveResultStep.
        boolean missingStartTimestamp = !bookkeeping.hasStartTimestamp();
        if (missingStartTimestamp) {
            // The timestamp comes from the manager's clock at save time and is written only when
            // none exists, so later attempts keep the first one.
            long now = fileGroupManager.clock.now();
            Builder timestampBuilder = (GroupBookkeepingBuilder) updatedConfig.getBookkeeping().toBuilder();
            if (timestampBuilder.isBuilt) {
                timestampBuilder.copyOnWriteInternal();
                timestampBuilder.isBuilt = false;
            }
            GroupBookkeeping.setStartTimestamp((GroupBookkeeping) timestampBuilder.instance, now);
            GroupBookkeeping stampedBookkeeping = (GroupBookkeeping) timestampBuilder.build();
            ConfigHolderBuilder stampedBuilder = (ConfigHolderBuilder) updatedConfig.toBuilder();
            stampedBuilder.setBookkeeping(stampedBookkeeping);
            updatedConfig = (ConfigHolder) stampedBuilder.build();
        }
        // The save key is the context with active set to false; the context itself is left
        // unchanged.
        Context2Builder keyBuilder = (Context2Builder) context.toBuilder();
        keyBuilder.setActive(false);
        // Order matters: SaveResultStep runs only after a successful save, IoFailureHandler turns
        // an IOException from the save or from that step into its own result, and AsyncChainStep
        // then runs on whichever value comes out.
        return Util.transformAsync(Util.catching(ListenableNode.from(Util.transformAsync(fileGroupManager.groupStore.save((Context2) keyBuilder.build(), updatedConfig), new SaveResultStep(fileGroupManager, missingStartTimestamp, updatedConfig), fileGroupManager.executor)), IOException.class, IoFailureHandler.INSTANCE, fileGroupManager.executor), new AsyncChainStep(fileGroupManager, listener, context, nextStep, 1), fileGroupManager.executor);
    }
}
