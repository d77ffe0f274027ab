/*
 * Opens an output stream by casting the request's backend to ContentFileAccessor and its uri to
 * Uri; any other type throws ClassCastException.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

import shared.OpenRequest;

public final class OutputStreamOpener implements StreamOpener {
    @Override
    public OutputStream open(OpenRequest request) throws IOException {
        return ((ContentFileAccessor) request.backend).openOutput((Uri) request.uri);
    }
}
