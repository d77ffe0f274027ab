/*
 * Builds bulk queries on one abstract per-char predicate: filling a BitSet, testing whether all or
 * none of a sequence's chars match, and finding the next match from an index.
 */
package app.proto;

import java.util.BitSet;

/** Decides for each char whether it matches. */
public abstract class CharMatcher {
    public abstract boolean matches(char c);

    public void setBits(BitSet bits) {
        // The counter is an int so the loop can end at -1; a char counter would wrap from 0 back
        // to MAX_VALUE and never drop below MIN_VALUE.
        for (int c = Character.MAX_VALUE; c >= Character.MIN_VALUE; c--) {
            if (matches((char) c)) {
                bits.set(c);
            }
        }
    }

    /**
     * An empty sequence passes both matchesAllOf and matchesNoneOf, since no char is tested.
     */
    public boolean matchesAllOf(CharSequence sequence) {
        for (int i = sequence.length() - 1; i >= 0; i--) {
            if (!matches(sequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean matchesNoneOf(CharSequence sequence) {
        for (int i = sequence.length() - 1; i >= 0; i--) {
            if (matches(sequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The index of the first matching char at or after start, or -1. */
    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length, "index");
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        // Reached when no char from start onward matches, including when start equals length and
        // the loop never runs.
        return -1;
    }
}
