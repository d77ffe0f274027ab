package app.proto;

import java.util.BitSet;

/** A char matcher under short names: j matches, i sets bits, n matches all of, r matches none of. */
public abstract class i2_2 extends CharMatcher {
    public abstract boolean j(char c);

    @Override
    public boolean matches(char c) {
        return j(c);
    }

    public void i(BitSet bits) {
        super.setBits(bits);
    }

    @Override
    public void setBits(BitSet bits) {
        i(bits);
    }

    public boolean n(CharSequence sequence) {
        return super.matchesAllOf(sequence);
    }

    @Override
    public boolean matchesAllOf(CharSequence sequence) {
        return n(sequence);
    }

    public boolean r(CharSequence sequence) {
        return super.matchesNoneOf(sequence);
    }

    @Override
    public boolean matchesNoneOf(CharSequence sequence) {
        return r(sequence);
    }
}
