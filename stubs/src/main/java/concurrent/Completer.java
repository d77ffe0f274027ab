// Stand-in for a future completer of an unserved concurrency library; only the members its callers use.
package concurrent;

import app.proto.PendingSentinel;

public final class Completer {
    public final PendingSentinel future = new PendingSentinel();
}
