// Stand-in for the background executor of an unserved asset-pack library.
package app.packs;

import java.util.concurrent.Executor;

public interface PackExecutor extends Executor {
}
