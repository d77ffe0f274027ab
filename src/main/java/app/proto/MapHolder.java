/*
 * Holds one LinkedMap, created empty for each instance and exposed as a final field.
 */
package app.proto;

import java.util.Map;

public class MapHolder {
    public final Map lookup;

    public MapHolder() {
        this.lookup = new LinkedMap();
    }
}
