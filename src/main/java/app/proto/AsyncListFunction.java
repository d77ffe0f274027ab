/*
 * Async function that casts its argument to Metadata and returns a u7 built from a5_2.s(items),
 * the manager's executor and a callable c holding the manager, metadata, batch size and items,
 * wrapped in k1_2 with the current trace.
 */
package app.proto;

import java.util.List;
import java.util.Objects;

public final class AsyncListFunction implements o7 {
  public final app.proto.SourceList manager;
  public final List items;
  public final int batchSize;

  public AsyncListFunction(
      SourceList manager, List items, int batchSize) {
    this.manager = manager;
    this.items = items;
    this.batchSize = batchSize;
  }

  @Override
  public final q8 a(Object client) {
    SourceList manager = this.manager;
    List items = this.items;
    int batchSize = this.batchSize;
    Metadata metadata = (Metadata) client;
    // Fails with NullPointerException at once when the function was built without a manager.
    Objects.requireNonNull(manager);
    a5_2 futures =
        a5_2.s(items);
    c callable =
        new c(manager, metadata, batchSize, items);
    int mode = n1_2.a;

    i1_2 trace = q1_2.a();
    k1_2 wrappedCallable =
        new k1_2(trace, callable, 0);
    return new u7(
        futures, false, manager.executor, wrappedCallable);
  }
}
