/*
 * SplitStrategy whose default e forwards to split with the same splitter and sequence.
 */
package app.proto;

import java.util.Iterator;

public interface e3_2 extends SplitStrategy {
    default Iterator e(Splitter2 splitter, CharSequence sequence) {
        return split(splitter, sequence);
    }
}
