/*
 * Makes a new empty ArrayDeque on each call; the owner is only kept.
 */
package app.proto;

import java.util.ArrayDeque;

public final class jj implements kh {
    public final Object owner;

    public jj(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object create() {
        return new ArrayDeque();
    }
}
