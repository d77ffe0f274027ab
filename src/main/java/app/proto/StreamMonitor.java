/*
 * Returns a StreamListener for a read of the given uri.
 */
package app.proto;

import android.net.Uri;

public interface StreamMonitor {
    StreamListener monitorRead(Uri uri);
}
