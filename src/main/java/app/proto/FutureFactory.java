/*
 * Declares ways to obtain a ListenableFuture from a flag factory, config, request or defaults. The
 * static create returns its argument unchanged, and apply wraps the input in an immediate future
 * before chaining the step on the given executor.
 */
package app.proto;

public interface FutureFactory {
  ListenableFuture fromSource(FlagFactory factory);

  ListenableFuture fromConfig(FlagFactory factory);

  ListenableFuture fromDefault(FlagFactory factory);

    ListenableFuture fromRequest();

    ListenableFuture fromConfig(ConfigHolder config);

    ListenableFuture fromContextAndConfig(FlagFactory factory, ConfigHolder config);

    ListenableFuture create();

    static Object create(Object step) {
        return step;
    }

    default q8 apply(Function2 step, java.util.concurrent.Executor executor, Object input) {
        return Util.transformAsync(Util.immediateFuture(input), step, executor);
    }
}
