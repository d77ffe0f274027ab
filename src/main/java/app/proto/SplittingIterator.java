/*
 * Splits lazily: hasNext computes one piece ahead and caches it, and next hands it out and clears
 * the cache. Subclasses locate separators through separatorStart and separatorEnd. computeNext
 * walks from offset, trims each piece and skips empty pieces when asked. Offset becomes -1 once
 * the text is used up.
 */
package app.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the pieces between separators, trimmed and, if asked, without empty ones. */
public abstract class SplittingIterator implements Iterator<String> {
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;
    private int offset = 0;
    private String nextPiece;

    protected SplittingIterator(Splitter2 splitter, CharSequence toSplit) {
        this.toSplit = toSplit;
        // The splitter's lock is used as the trimmer when it is a CharMatcher; otherwise g2_2.b is
        // used.
        this.trimmer = splitter.lock instanceof CharMatcher ? (CharMatcher) splitter.lock : g2_2.b;
        this.omitEmptyStrings = splitter.omitEmptyStrings;
    }

    public abstract int separatorStart(int start);

    public abstract int separatorEnd(int separatorPosition);

    @Override
    public boolean hasNext() {
        if (nextPiece == null) {
            nextPiece = computeNext();
        }
        return nextPiece != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String piece = nextPiece;
        nextPiece = null;
        return piece;
    }

    private String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separator = separatorStart(offset);
            if (separator == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separator;
                offset = separatorEnd(separator);
            }
            // A zero-length separator at the piece start would loop forever, so offset steps past
            // it while nextStart stays. For a subclass that matches an empty separator everywhere,
            // "ab" first gives offset 0, then 1, then the piece "a".
            if (offset == nextStart) {
                offset++;
                // Stepping past the text's length ends the walk, and null is returned.
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            nextStart = offset;
            // Both trims stop at the other bound, so a piece made wholly of trimmed characters
            // becomes empty rather than inverted.
            while (start < end && trimmer.matches(toSplit.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                end--;
            }
            // Skipping loops again from the offset already advanced past this piece.
            if (omitEmptyStrings && start == end) {
                continue;
            }
            return toSplit.subSequence(start, end).toString();
        }
        // Null is the end marker hasNext relies on, so a returned piece is never null.
        return null;
    }
}
