/*
 * Multimap base whose createMap just delegates to createAsMap, so subclasses supply only
 * createAsMap and createKeySet.
 */
package app.proto;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap extends AbstractMapView {

    public abstract Map createAsMap();

    @Override
    public abstract Set createKeySet();

    @Override
    public Map createMap() {
        return createAsMap();
    }
}
