// Stand-in for a generated dependency-injection factory of an unserved library: builds a path handler from its inputs.
package providers;

import app.proto.IndexedHandlerFactory;
import app.proto.Provider;
import app.proto.HandlerModule;

public final class PathHandlerFactory extends IndexedHandlerFactory {
    public PathHandlerFactory(HandlerModule module, Provider fileSystem, Provider source, Provider clock, Provider eventLogger, Provider handler, Provider builder) {
        super(module, fileSystem, source, clock, eventLogger, handler, builder);
    }
}
