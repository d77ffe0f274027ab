/*
 * Holds extension values in a HashMap keyed by descriptor. Writes are refused once makeImmutable
 * sets a one-way flag, while reads keep working.
 */
package app.proto;

import java.util.HashMap;
import java.util.Map;

/** The extension values set on a message, keyed by descriptor; read-only once made immutable. */
public final class FieldSetStore {
    private final Map fields = new HashMap();
    private boolean immutable;

    public Object getField(Descriptor descriptor) {
        return fields.get(descriptor);
    }

    public void putField(Descriptor descriptor, Object value) {
        // No method clears the flag, so every putField after makeImmutable throws.
        if (immutable) {
            throw new UnsupportedOperationException("The extensions were made immutable.");
        }
        fields.put(descriptor, value);
    }

    public void makeImmutable() {
        immutable = true;
    }

    public boolean isImmutable() {
        return immutable;
    }

    /**
     * The copy gets the same entries but starts mutable again, because the immutable flag is not
     * carried over. Value objects are shared by reference, not cloned.
     */
    public FieldSetStore copy() {
        FieldSetStore copy = new FieldSetStore();
        copy.fields.putAll(fields);
        return copy;
    }
}
