/*
 * Gives map-like classes lazily built, cached key-set and map views, with subclasses supplying
 * them through createKeySet and createMap. Equality, hashing and the string form all go through
 * asMap, so two instances compare equal when their map views do.
 */
package app.proto;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Base class that lazily creates and caches its key set and map views.
 */
public abstract class AbstractMapView implements AsMapProvider {

  public abstract Map createMap();

  public abstract Set createKeySet();

  /**
   * Both caches are transient, so a deserialized instance starts with null caches and rebuilds
   * them on first use.
   */
  @CheckForNull public transient Set keySetCache;
  @CheckForNull public transient Map mapCache;

  public Set keySet() {
    Set result = keySetCache;
    if (result == null) {
      return keySetCache = createKeySet();
    }
    return result;
  }

  @Override
  public final boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof AsMapProvider) {
      AsMapProvider that = (AsMapProvider) object;
      return this.asMap().equals(that.asMap());
    } else {
      return false;
    }
  }

  @Override
  public Map asMap() {
    Map result = mapCache;
    if (result == null) {
      return mapCache = createMap();
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return asMap().hashCode();
  }

  @Override
  public final String toString() {
    return asMap().toString();
  }
}
