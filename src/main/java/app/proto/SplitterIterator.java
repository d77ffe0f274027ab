/*
 * Splitting iterator whose separators are single characters, located by the strategy's
 * CharMatcher.
 */
package app.proto;

import app.text.MatcherSplitStrategy;

public final class SplitterIterator extends SplittingIterator {
    public final MatcherSplitStrategy splitter;

    public SplitterIterator(MatcherSplitStrategy strategy, Splitter2 splitter2, CharSequence charSequence) {
        super(splitter2, charSequence);
        this.splitter = strategy;
    }

    @Override
    public final int separatorEnd(int i) {
        // Each separator is one character wide. In "a,b", a comma found at 1 ends at 2, where the
        // next piece starts.
        return i + 1;
    }

    @Override
    public final int separatorStart(int i) {
        // Searches toSplit from position i for the next matching character.
        return ((CharMatcher) this.splitter.matcher).indexIn(this.toSplit, i);
    }
}
