/*
 * Matches single chars that fall inside a closed range, where both ends count. The same bounds are
 * used by the membership test, by the method that marks the range in a BitSet, and by toString,
 * which prints the range as a CharMatcher.inRange call.
 */
package app.proto;

import app.proto.a2_2;
import app.proto.s2_2;

import java.util.BitSet;

/**
 * A matcher for a double-ended range of {@code char} values.
 */
public final class CharRangeMatcher extends a2_2 {
  public final char startInclusive;
  public final char endInclusive;

  public CharRangeMatcher(char startInclusive, char endInclusive) {
    // Rejects a reversed range at construction; start equal to end is accepted as a one-char
    // range.
    s2_2.C(endInclusive >= startInclusive);
    this.startInclusive = startInclusive;
    this.endInclusive = endInclusive;
  }

  @Override
  public final void i(BitSet set) {
    // BitSet.set takes an exclusive upper bound, so the +1 keeps the end char, e.g. 'a'..'c' calls
    // set(97, 100) and marks bits 97, 98 and 99.
    set.set(startInclusive, endInclusive + 1);
  }

  @Override
  public final boolean j(char c) {
    return startInclusive <= c && c <= endInclusive;
  }

  @Override
  public final String toString() {
    String start = Characters.escape(this.startInclusive);
    String end = Characters.escape(this.endInclusive);
    int startLength = String.valueOf(start).length();
    int endLength = String.valueOf(end).length();
    // The fixed literals "CharMatcher.inRange('", "', '" and "')" total 21 + 4 + 2 = 27 chars.
    StringBuilder builder = new StringBuilder(startLength + 27 + endLength);
    androidx.activity.i_2.k(builder, "CharMatcher.inRange('", start, "', '", end);
    return builder.append("')").toString();
  }
}
