/*
 * Map view whose g() returns the backing d5_2 directly, while c(), b() and a() throw, so callers
 * must go through g().
 */
package app.proto;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class ImmutableBiMapView extends ImmutableMapBase implements Serializable {
  public final transient d5_2 backingMap;

  @Override
  public final Set c() {
    // Throwing null raises a NullPointerException.
    throw null;
  }

  /**
   * The size argument is ignored.
   */
  public ImmutableBiMapView(d5_2 map, int size) {
    this.backingMap = map;
  }

  @Override
  public final Set b() {
    throw new AssertionError("unreachable");
  }

  @Override
  public final Map a() {
    throw new AssertionError("should never be called");
  }

  @Override
  public final Map g() {
    return this.backingMap;
  }
}
