/*
 * Both equals and hashCode throw NullPointerException whenever called.
 */
package app.encoding;

public final class OpaqueValue {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
