// Stand-in for a lazy loader handle of an unserved loading library; only the members its callers use.
package loader;

import app.proto.ValueSource;
import provider.ObjectProvider;

public final class LoaderHandle implements ValueSource, ObjectProvider {
    public final Object owner;
    public final LoaderCallback callback;
    public Object loaded;
    public boolean done;

    public LoaderHandle(Object owner) {
        this(owner, null);
    }

    public LoaderHandle(Object owner, LoaderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            loaded = callback == null ? null : callback.load(owner);
            done = true;
        }
        return loaded;
    }

    @Override
    public Object provide() {
        return get();
    }
}
