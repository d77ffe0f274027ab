/*
 * Strategy that turns a CharSequence into an Iterator of parts, using the given Splitter2.
 */
package app.proto;

import java.util.Iterator;

public interface SplitStrategy {
    public Iterator split(Splitter2 splitter, CharSequence sequence);
}
