/*
 * Builds a future chain that starts from the fallback value and, for each of the first count
 * indices whose result future gives true, appends a SourceStep for the matching source on the
 * direct executor. Example: results true, false, true gives fallback, then source 0, then source
 * 2; all false returns just the fallback.
 */
package app.proto;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

public final class FutureCombiner implements Loader {
  public final SourceList futures;
  public final MessageLite fallback;
  public final int count;
  public final List results;

  public FutureCombiner(
      SourceList futures,
      MessageLite fallback,
      int count,
      List results) {
    this.futures = futures;
    this.fallback = fallback;
    this.count = count;
    this.results = results;
  }

  @Override
  public final ListenableFuture load() {
    SourceList futures = this.futures;
    MessageLite fallback = this.fallback;
    int count = this.count;
    List results = this.results;
    Objects.requireNonNull(futures);
    ListenableFuture combined = Util.immediateFuture(fallback);
    for (int i = 0; i < count; i++) {
      if ((Boolean) Util.getUnchecked((Future) results.get(i))) {
        Source source = (Source) futures.sources.get(i);
        combined = Util.transformAsync(
            combined,
            ThreadTrackingWrappers.wrapWithCallback(new SourceStep(source, 0)),
            DirectExecutor.INSTANCE);
      }
    }
    return combined;
  }
}
