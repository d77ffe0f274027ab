/*
 * Returns its input cast to GroupData; the constructor ignores all three arguments.
 */
package app.proto;

public final class ObjectCastFunction implements Function {
  public ObjectCastFunction(Owner owner, Context2 context, String extraKey) {}

  @Override
  public final Object apply(Object o) {
    return (GroupData) o;
  }
}
