/*
 * Adapter that sends the inherited j and i calls on to the abstract matches and setBits methods,
 * which subclasses must implement.
 */
package app.proto;

import java.util.BitSet;

public abstract class FastCharMatcher extends a2_2 {
    @Override
    public abstract boolean matches(char c);

    @Override
    public abstract void setBits(BitSet bits);

    @Override
    public final boolean j(char c) {
        return matches(c);
    }

    @Override
    public final void i(BitSet bits) {
        setBits(bits);
    }
}
