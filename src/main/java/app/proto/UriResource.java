/*
 * Contract for an object that exposes the Uri it refers to.
 */
package app.proto;

import android.net.Uri;

public interface UriResource {
    Uri uri();
}
