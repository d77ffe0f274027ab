package app.proto;

import java.util.List;
import java.util.concurrent.Executor;

/** The sources a store reads its data from, and the executor their work runs on. */
public class SourceList {
    public final List sources;
    public final Executor executor;

    public SourceList(List sources, Executor executor) {
        this.sources = sources;
        this.executor = executor;
    }
}
