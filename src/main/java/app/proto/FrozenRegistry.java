/*
 * Holds a shared EMPTY registry, built once at class load from a zero-capacity IndexedMap and
 * marked frozen before publication.
 */
package app.proto;

import collection.IndexedMap;

public final class FrozenRegistry extends MutableRegistry {

  public static final MutableRegistry EMPTY;

  static {
        MutableRegistry registry = new FrozenRegistry(new IndexedMap<>(0));
        if (registry.frozen) {
            throw new IllegalStateException("Already frozen");
        }
        registry.frozen = true;
        EMPTY = registry;
    }

  public FrozenRegistry(IndexedMap p) {
    super(p);
  }
}
