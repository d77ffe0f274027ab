/*
 * Multimap base whose map and key-set views come from the abstract a and b. asMap goes through g
 * to the inherited asMap, and g is not final, so a subclass can replace that path.
 */
package app.proto;

import java.util.Map;
import java.util.Set;

public abstract class c4_2 extends AbstractMultimap {

    public abstract Map a();

    public abstract Set b();

    public abstract Set c();

    @Override
    public Map createAsMap() {
        return a();
    }

    @Override
    public Set createKeySet() {
        return b();
    }

    public Map g() {
        return super.asMap();
    }

    @Override
    public Map asMap() {
        return g();
    }
}
