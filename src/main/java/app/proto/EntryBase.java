/*
 * Gives Map.Entry implementations equality, hashing and text that depend only on getKey and
 * getValue.
 */
package app.proto;

import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class EntryBase implements Map.Entry {

    @Override
    public boolean equals(@CheckForNull Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) object;
        // Objects.equals treats two null keys or two null values as equal.
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with null counting as 0, as Map.Entry specifies, so
        // these entries hash like java.util entries.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        // Example: key "a" with a null value gives "a=null".
        return getKey() + "=" + getValue();
    }
}
