package app.proto;

/** A function that always returns {@code true}. */
public final class TrueFunction implements Function {
  public static final TrueFunction INSTANCE = new TrueFunction();

  @Override
  public final Object apply(Object o) {
    Void v = (Void) o;
    return true;
  }
}
