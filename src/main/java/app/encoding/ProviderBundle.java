/*
 * Five provider slots read in two ways. get builds a PackManager treating each slot as an
 * InstanceSource, and provide builds a ServiceGraph treating each slot as a ValueSource. The slots
 * are set by the five-argument constructor or later through the public fields; the empty
 * constructor leaves them null.
 */
package app.encoding;

import app.inject.InstanceSource;
import app.inject.Lazies;
import app.packs.PackExecutor;
import app.packs.PackManager;
import app.packs.PackRegistry;
import app.packs.PackStorage;
import app.proto.ContextSource;
import app.proto.Empty;
import app.proto.ServiceGraph;
import app.proto.ServiceHandle;
import app.proto.TimestampSource;
import app.proto.ValueSource;

import java.util.concurrent.Executor;

public final class ProviderBundle implements ValueSource, InstanceSource {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public ProviderBundle(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ProviderBundle() {}

    @Override
    public Object get() {
        // Storage, registry and executor are resolved now; the second and fourth sources are
        // wrapped with Lazies.lazy and passed on unresolved.
        return new PackManager((PackStorage) ((InstanceSource) this.first).get(), Lazies.lazy((InstanceSource) this.second), (PackRegistry) ((InstanceSource) this.third).get(), Lazies.lazy((InstanceSource) this.fourth), (PackExecutor) ((InstanceSource) this.fifth).get());
    }

    @Override
    public Object provide() {
        // The first slot must also be a ContextSource, since its context is read directly.
        return new ServiceGraph(((ContextSource) ((ValueSource) this.first)).getContext(), (TimestampSource) ((ValueSource) this.second).provide(), (Empty) ((ValueSource) this.third).provide(), (ServiceHandle) ((ValueSource) this.fourth).provide(), (Executor) ((ValueSource) this.fifth).provide());
    }
}
