/*
 * Collects the values of the sources whose matching boolean future yielded true, and wraps them in
 * a GatheringFuture. The argument of apply is not read. Only the SourceList, size and futures
 * captured at construction decide the result.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

public final class AllSucceededFunction implements Function2
{
  public final SourceList sources;
  public final int size;
  public final List futures;

  public AllSucceededFunction(
    SourceList sources,
    int size,
    List futures)
  {
    this.sources = sources;
    this.size = size;
    this.futures = futures;
  }

  @Override
  public final ListenableFuture apply(Object configHolder)
  {
    SourceList sources = this.sources;
    int size = this.size;
    List futures = this.futures;
    Objects.requireNonNull(sources);
    // The list is presized to size, which is the upper bound when every future is true.
    ArrayList list = new ArrayList(size);
    int k = 0;

    // Keep the value of every source whose future completed with true.
    while (k < size) {
      Future future = (Future)futures.get(k);
      // Index k addresses both futures and sources.sources, so both lists must hold at least size
      // elements. For example, size 3 with futures yielding true, false, true keeps sources 0 and
      // 2.
      if (((Boolean)Util.getUnchecked(future)).booleanValue()) {
        list.add(((Source)sources.sources.get(k)).get());
      }
      k++;
    }

    ImmutableList configList = ImmutableList.copyOf(list);
    ResultHolder resultHolder = new ResultHolder();
    IdentityFunction identity = IdentityFunction.INSTANCE;
    GatheringFuture combined = new GatheringFuture(configList, true, identity, resultHolder);
    return combined;
  }
}
