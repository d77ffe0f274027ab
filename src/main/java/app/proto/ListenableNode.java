package app.proto;

public class ListenableNode extends AbstractFuture {

  /** Returns the given future if it already is a {@link ListenableNode}, otherwise wraps it. */
  public static ListenableNode wrap(ListenableFuture delegate) {
    if (delegate instanceof ListenableNode) {
      return (ListenableNode) delegate;
    }
    return new ForwardingListenableNode(delegate);
  }

  public static ListenableNode of(ListenableFuture delegate) {
    return wrap(delegate);
  }

  public static ListenableNode from(ListenableFuture delegate) {
    return wrap(delegate);
  }
}
