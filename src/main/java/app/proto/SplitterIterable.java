/*
 * Lazily splits a sequence: each iterator call asks the splitter's strategy, cast to
 * SplitStrategy, for a new split, so nothing is computed at construction.
 */
package app.proto;

import java.util.Iterator;

/**
 * An {@link Iterable} that splits a character sequence by a {@link Splitter2} strategy.
 */
public final class SplitterIterable implements Iterable {

  public final Splitter2 splitter;
  public final CharSequence sequence;

  public SplitterIterable(Splitter2 splitter, CharSequence sequence) {
    this.splitter = splitter;
    this.sequence = sequence;
  }

  @Override
  public final Iterator iterator() {
    return ((SplitStrategy) splitter.strategy).split(splitter, sequence);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    // Runs a full split just to build the bracketed, comma-separated text.
    Util.appendAll(sb, iterator(), ", ");
    sb.append(']');
    return sb.toString();
  }
}
