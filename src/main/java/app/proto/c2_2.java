/*
 * Every method forwards to the one wrapped matcher, so matching, bit-setting and the text form all
 * come from SingleCharMatcher.
 */
package app.proto;

import java.util.BitSet;

/** Matches one char, through a {@link SingleCharMatcher}. */
public final class c2_2 extends FastCharMatcher {
    public final SingleCharMatcher single;

    public c2_2(char c) {
        this.single = new SingleCharMatcher(c);
    }

    @Override
    public boolean matches(char c) {
        return single.matches(c);
    }

    @Override
    public void setBits(BitSet bits) {
        single.setBits(bits);
    }

    @Override
    public String toString() {
        return single.toString();
    }
}
