/*
 * Singleton matcher, shared as b: j is false for every char and i leaves the BitSet untouched.
 */
package app.proto;

import java.util.BitSet;

/** Matches no char. */
public final class g2_2 extends a2_2 {
    public static final g2_2 b = new g2_2();

    private g2_2() {
    }

    @Override
    public boolean j(char c) {
        return false;
    }

    @Override
    public void i(BitSet bits) {
    }

    @Override
    public int indexIn(CharSequence sequence, int start) {
        // start is still checked against the sequence length before -1 is returned, so a bad index
        // throws.
        Preconditions.checkPositionIndex(start, sequence.length(), "index");
        return -1;
    }

    @Override
    public String toString() {
        return "CharMatcher.none()";
    }
}
