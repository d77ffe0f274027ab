package app.proto;

import android.content.Context;
import android.net.Uri;

/** Builds the android uri of a file under module d's shared directory, through {@link AndroidUriBuilder}. */
public final class z20 {
    public final Context context;
    public String d = "datadownload";
    public String path = "";

    public z20(Context context) {
        this.context = context;
    }

    public z20 c(String relativePath) {
        this.path = relativePath;
        return this;
    }

    public Uri a() {
        AndroidUriBuilder builder = new AndroidUriBuilder(context);
        builder.module = d;
        return builder.setRelativePath("shared/" + path).build();
    }
}
