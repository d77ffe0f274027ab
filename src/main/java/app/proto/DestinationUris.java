/*
 * Works out where a group's file is stored on the device.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class DestinationUris {
    private DestinationUris() {
    }

    public static Uri getDestinationUri(Context context, Instant storageFactory, Profile file, ConfigHolder group) {
        // Example: group "g" and file "a.bin" give <filesDir>/isolated/g/a.bin.
        File groupDir = new File(new File(context.getFilesDir(), "isolated"), group.getGroupName());
        // Uri.fromFile produces a file scheme URI for that absolute path.
        return Uri.fromFile(new File(groupDir, file.getName()));
    }
}
