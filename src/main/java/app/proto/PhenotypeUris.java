/*
 * Caches one content Uri per namespace, built by appending the URI-encoded namespace to a fixed
 * content-URI prefix. The method is synchronized because the static ArrayMap is shared by all
 * callers.
 */
package app.proto;

import android.net.Uri;

import app.collections.ArrayMap;
import app.collections.SimpleMap;

public final class PhenotypeUris {
  public static final ArrayMap URI_CACHE;

  public static synchronized Uri getPhenotypeUri(String namespace) {
    SimpleMap cache = URI_CACHE;
    String key = namespace;
    Uri cachedUri = (Uri) cache.getOrDefault(key, (Uri) null);
    if (cachedUri == null) {
      String encodedNamespace = String.valueOf(Uri.encode(namespace));
      // An empty encoded namespace yields the bare prefix. Either way, the result is cached under
      // the raw namespace, so later calls skip the encoding.
      if (encodedNamespace.length() != 0) {
        cachedUri = Uri.parse(new StringBuilder().append("content://com.google.android.gms.phenotype/").append(encodedNamespace).toString());
      } else {
        cachedUri = Uri.parse("content://com.google.android.gms.phenotype/");
      }

      cache.put(key, cachedUri);
    }

    return cachedUri;
  }

  static {
    URI_CACHE = new ArrayMap<>();
  }
}
