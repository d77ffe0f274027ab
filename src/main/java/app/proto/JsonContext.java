package app.proto;

import java.util.ArrayList;
import java.util.List;

/** The adapter factories a reader asks, in order, for the adapter of a type. */
public class JsonContext {
    public final List<AdapterFactory> factories = new ArrayList<>();

    public ValueAdapter getAdapter(TypeKey type) {
        for (AdapterFactory factory : factories) {
            ValueAdapter adapter = factory.create((JsonMapper) this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("cannot handle " + type);
    }
}
