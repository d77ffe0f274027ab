/*
 * Holds the executor it is given at construction and nothing more.
 */
package app.proto;

import java.util.concurrent.Executor;

public class StoreModule {
    public final Executor executor;

    public StoreModule(Executor executor) {
        this.executor = executor;
    }
}
