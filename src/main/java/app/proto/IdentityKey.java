/*
 * Key that matches by the reference identity of its object plus an int index, not by the object's
 * own equals.
 */
package app.proto;

public final class IdentityKey {
    public final int index;
    public final Object ref;

    public IdentityKey(Object ref, int index) {
        this.ref = ref;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey key = (IdentityKey) other;
        if (this.ref == key.ref && this.index == key.index) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an identity hash of 1 and an index of 2 give 65537; products that overflow int
        // simply wrap.
        return (System.identityHashCode(this.ref) * 65535) + this.index;
    }
}
