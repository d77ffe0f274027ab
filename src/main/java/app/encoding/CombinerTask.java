package app.encoding;

import java.util.concurrent.Callable;

/**
 * Runs once every future of a batch has completed. A batch initializer (mode 1) yields no value of
 * its own, so the combined result is null.
 */
public final class CombinerTask implements Callable {
    public final Object owner;
    public final int mode;

    public CombinerTask(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public Object call() {
        return null;
    }
}
