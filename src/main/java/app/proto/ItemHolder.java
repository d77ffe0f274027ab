/*
 * Pairs a FileGroupManager with an Executor, both fixed at construction and exposed as public
 * final fields.
 */
package app.proto;

import java.util.concurrent.Executor;

public final class ItemHolder {
    public final FileGroupManager manager;
    public final Executor executor;

    public ItemHolder(FileGroupManager manager, Executor executor) {
        this.manager = manager;
        this.executor = executor;
    }
}
