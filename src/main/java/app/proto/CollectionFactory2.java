/*
 * Makes a new empty container on each getValue() call, picked by the kind number.
 */
package app.proto;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectionFactory2 implements ObjectFactory, ValueProvider {
    public final int kind;

    public CollectionFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            // Kind 4 gives a concurrent map; any other kind, including 0 or negatives, gives an
            // ArrayList.
            case 4: return new ConcurrentHashMap();
            default: return new ArrayList();
        }
    }
}
