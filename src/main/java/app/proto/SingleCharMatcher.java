/*
 * Matches exactly one character by equality and contributes one bit, at that character's code, to
 * a BitSet.
 */
package app.proto;

import java.util.BitSet;

/** Implementation of {@link FastCharMatcher} that matches a single character. */
public final class SingleCharMatcher extends FastCharMatcher {
  public final char character;

  public SingleCharMatcher(char character) {
    this.character = character;
  }

  @Override
  public final void setBits(BitSet bitSet) {
    bitSet.set(character);
  }

  @Override
  public final boolean matches(char c) {
    return c == this.character;
  }

  @Override
  public final String toString() {
    String escaped = SharedUtils.showCharacter(this.character);
    int len = String.valueOf(escaped).length();
        // 18 covers the 16-character prefix "CharMatcher.is('" and the two-character suffix "')".
        StringBuilder sb = new StringBuilder(len + 18);
        return androidx.activity.i_2.f(sb, "CharMatcher.is('", escaped, "')");
    }
}
