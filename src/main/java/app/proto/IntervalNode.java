/*
 * Tree node spanning start to end, linked to its parent and holding children in a map; the
 * constructor rejects a start greater than end with IllegalArgumentException.
 */
package app.proto;

import app.session.TextBuilder;
import java.util.HashMap;
import java.util.Map;

public final class IntervalNode {
  public int start;
  public final int end;
  public IntervalNode parent;
  public final Map children;

  public IntervalNode(int start, int end, IntervalNode parent) {
    this.children = new HashMap(0);
    if (start > end) {
      throw new IllegalArgumentException();
    }
    this.start = start;
    this.end = end;
    this.parent = parent;
  }

  @Override
  public final String toString() {
    // Prints the identity hash rather than the range, so two nodes with the same bounds still
    // print differently.
    return TextBuilder.build(15, "Node", System.identityHashCode(this));
  }
}
