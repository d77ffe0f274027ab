package app.proto;

import android.content.Context;
import android.net.Uri;

public final class AndroidUriBuilder {
    public final Context context;
    public String module = "";
    public String relativePath = "";

    public AndroidUriBuilder(Context context) {
        this.context = context;
    }

    public final AndroidUriBuilder setRelativePath(String relativePath) {
        this.relativePath = relativePath;
        return this;
    }

    public final Uri build() {
        Uri.Builder builder = new Uri.Builder().scheme("android").authority(context.getPackageName()).appendPath("files");
        // The module starts as "", so no module segment is added unless it is set.
        if (!module.isEmpty()) {
            builder.appendPath(module);
        }
        // Empty segments are dropped, e.g. "a//b/" gives .../files/a/b and "" gives .../files
        // alone.
        for (String segment : relativePath.split("/")) {
            if (!segment.isEmpty()) {
                builder.appendPath(segment);
            }
        }
        return builder.build();
    }
}
