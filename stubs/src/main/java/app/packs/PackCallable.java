// Stand-in for a callable of an unserved asset-pack library.
package app.packs;

import java.util.concurrent.Callable;

public interface PackCallable extends Callable<Object> {
    @Override
    Object call();
}
