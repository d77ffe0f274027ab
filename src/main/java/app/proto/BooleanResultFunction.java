package app.proto;

/** Ignores the boolean input and completes with {@code ImmediateFuture.NULL}. */
public final class BooleanResultFunction implements Function2 {
  public static final BooleanResultFunction INSTANCE = new BooleanResultFunction();

  @Override
  public final ListenableFuture apply(Object o) {
    Boolean in = (Boolean) o;
    return ImmediateFuture.NULL;
  }
}
