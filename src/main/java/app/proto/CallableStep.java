/*
 * Runs one step of a future chain for a FileGroupManager: it ignores its Void input, asks the
 * manager's storageFactory to create a future from the captured context, instant, spec, listener
 * and the holder's flags and tags, then transforms that future through an Item2Step on the
 * manager's executor.
 */
package app.proto;

import java.util.Objects;

public final class CallableStep implements Function2 {
  public final FileGroupManager manager;
  public final DownloadContext context;
  public final Instant instant;
  public final FileGroupDetails spec;
  public final Listener listener;
  public final ConfigHolder config;

  @Override
  public final ListenableFuture apply(Object o) {
    FileGroupManager fileGroupManager = this.manager;
    DownloadContext context = this.context;
    Instant instant = this.instant;
    FileGroupDetails spec = this.spec;
    Listener listener = this.listener;
    ConfigHolder configHolder = this.config;
    Void ignored = (Void) o;
    Objects.requireNonNull(fileGroupManager);
    ListenableFuture futureCallable;
    try {
      futureCallable = fileGroupManager.storageFactory.create(
              context, instant, spec, listener, configHolder.getFlags(), configHolder.getTags());
    } catch (RuntimeException e) {
      // A RuntimeException from create, getFlags or getTags is not rethrown; it becomes a
      // FailedFuture holding a ServiceFailureException with code UNKNOWN_ERROR and the exception
      // as cause, so the caller still gets a future.
      FailureBuilder failure = new FailureBuilder(1);
      failure.code = FailureCode.UNKNOWN_ERROR;
      failure.cause = e;
      ServiceFailureException exception = failure.build();
      return new FailedFuture(exception);
    }
    return Util.transform(
        futureCallable,
        new Item2Step(fileGroupManager, configHolder, instant, spec, 0),
        fileGroupManager.executor);
  }

  public CallableStep(
      FileGroupManager fileGroupManager,
      DownloadContext context,
      Instant instant,
      FileGroupDetails spec,
      Listener listener,
      ConfigHolder configHolder) {
    this.manager = fileGroupManager;
    this.context = context;
    this.instant = instant;
    this.spec = spec;
    this.listener = listener;
    this.config = configHolder;
  }
}
