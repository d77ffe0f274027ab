/*
 * Holds a thread's current trace, which may be null.
 */
package app.proto;

import javax.annotation.CheckForNull;

public final class TraceState {
    @CheckForNull public Trace current;
}
