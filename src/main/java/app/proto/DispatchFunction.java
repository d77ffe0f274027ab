/*
 * A Function2 with two behaviours picked by mode: mode 0 ignores its Void input, runs
 * owner.store.init() and passes the result to a ManagerStep wrapped by FutureFactory.create on the
 * owner's executor; any other mode reads a Boolean init result, logs and returns
 * owner.onInitFailure() when it is false, and otherwise completes with ImmediateFuture.NULL.
 */
package app.proto;

import java.util.Objects;

public final class DispatchFunction implements Function2 {

  public final int mode;
  public final MddManager owner;

  public DispatchFunction(MddManager owner, int i) {
    this.mode = i;
    this.owner = owner;
  }

  @Override
  public final ListenableFuture apply(Object o) {
    switch (mode) {
      case 0:
        {
          MddManager owner = this.owner;
          Void aVoid = (Void) o;
          return Util.transform(
              owner.store.init(),
              FutureFactory.create(new ManagerStep(owner, 0)),
              owner.executor);
        }
      default:
        {
          MddManager owner = this.owner;
          Boolean isInitialized = (Boolean) o;
          Objects.requireNonNull(owner);
          ListenableFuture futureDoIt;
          if (!isInitialized) {
            Logger.log("%s Failed to init shared file manager.", "MDDManager");
            futureDoIt = owner.onInitFailure();
          } else {
            futureDoIt = ImmediateFuture.NULL;
          }
          return futureDoIt;
        }
    }
  }
}
