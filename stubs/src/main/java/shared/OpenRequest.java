// Stand-in for an unserved library's file open request: the backend, the uri, and the monitors and transforms to apply.
package shared;

import android.net.Uri;

import java.util.List;

public final class OpenRequest {
    public final Object backend;
    public final Uri uri;
    public final Uri originalUri;
    public final List<?> monitors;
    public final List<?> transforms;

    public OpenRequest(Object backend, Uri uri, Uri originalUri, List<?> monitors, List<?> transforms) {
        this.backend = backend;
        this.uri = uri;
        this.originalUri = originalUri;
        this.monitors = monitors;
        this.transforms = transforms;
    }
}
