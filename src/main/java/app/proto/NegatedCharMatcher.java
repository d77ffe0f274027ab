/*
 * Char matcher that matches exactly the chars its inner matcher rejects.
 */
package app.proto;

import java.util.BitSet;

public class NegatedCharMatcher extends i2_2 {
  public final i2_2 inner;

  public NegatedCharMatcher(i2_2 matcher) {
    this.inner = matcher;
  }

  @Override
  public final void i(BitSet bitSet) {
    BitSet bitSet2 = new BitSet();
    this.inner.i(bitSet2);
    // Flipping 0 to 65536 covers every char value, so the inner set becomes its complement before
    // it is ORed into the caller's set.
    bitSet2.flip(0, 65536);
    bitSet.or(bitSet2);
  }

  @Override
  public final boolean j(char c) {
    return !this.inner.j(c);
  }

  @Override
  public final boolean n(CharSequence charSequence) {
    return this.inner.r(charSequence);
  }
}
