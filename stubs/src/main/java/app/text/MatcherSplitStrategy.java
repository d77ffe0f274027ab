// Stand-in for a splitter's strategy of cutting at every char a matcher accepts; only the members its callers use.
package app.text;

import java.util.Iterator;

import app.proto.CharMatcher;
import app.proto.Splitter2;
import app.proto.SplitterIterator;
import app.proto.e3_2;

public class MatcherSplitStrategy implements e3_2 {
    public final CharMatcher matcher;

    public MatcherSplitStrategy(CharMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Iterator split(Splitter2 splitter, CharSequence sequence) {
        return new SplitterIterator(this, splitter, sequence);
    }
}
