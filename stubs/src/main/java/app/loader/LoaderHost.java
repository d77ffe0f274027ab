// Stand-in for the host of an unserved model library's loader.
package app.loader;

import app.model.ModelRequest;
import app.tasks.PendingTask;

public final class LoaderHost {
    public final Loader loader;

    public LoaderHost(Loader loader) {
        this.loader = loader;
    }

    public interface Loader {
        LoadResult load(ModelRequest request, boolean force);
    }

    public static final class LoadResult {
        public final PendingTask handle;

        public LoadResult(PendingTask handle) {
            this.handle = handle;
        }
    }
}
