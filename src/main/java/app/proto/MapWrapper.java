/*
 * Shortens a map's string form to its first ten characters; a shorter string makes substring
 * throw, and the full string is returned.
 */
package app.proto;

import java.util.Map;

public final class MapWrapper {
  public final Map map;

  public MapWrapper(Map map) {
    this.map = map;
  }

  @Override
  public final String toString() {
    try {
      String fullString = map.toString();
      return fullString.substring(0, 10);
    } catch (StringIndexOutOfBoundsException e) {
      return map.toString();
    }
  }
}
