package app.proto;

import android.content.Context;
import android.net.Uri;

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
        return new Uri.Builder()
                .scheme("android")
                .authority(context.getPackageName())
                .path("/files/" + d + "/shared/" + path)
                .build();
    }
}
