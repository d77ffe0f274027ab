/*
 * Builds a file uri from an absolute path and an optional fragment, both set beforehand through
 * setTarget.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class SymlinkUriBuilder {
    public final Context context;
    public String target;
    public String fragment;

    public SymlinkUriBuilder(Context context) {
        this.context = context;
    }

    public final SymlinkUriBuilder setTarget(String target, String fragment) {
        this.target = target;
        this.fragment = fragment;
        return this;
    }

    public final Uri build() throws MalformedLeaseUriException {
        // The path must start with a slash and contain no NUL character; a null target fails too,
        // so calling build before setTarget always throws.
        if (target == null || !SymlinkUris.PATTERN.matcher(target).matches()) {
            throw new MalformedLeaseUriException("Not an absolute path: " + target);
        }
        Uri uri = Uri.fromFile(new File(target));
        // A null fragment leaves the uri without one.
        return fragment == null ? uri : uri.buildUpon().fragment(fragment).build();
    }
}
