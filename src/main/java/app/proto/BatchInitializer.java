/*
 * Runs an initialization scope's pending tasks as one batch and exposes their joint completion as
 * a single future. On the first load it takes the scope's pending task list under the scope lock
 * and leaves the scope an empty list. Each task is started with a ChainedExecutor tied to the
 * scope, and a task that throws at once becomes a failed future. All results are joined by an
 * AggregateFuture that uses a CombinerTask. A tracing span named after the scope covers the
 * synchronous part of the call.
 */
package app.proto;

import app.encoding.CombinerTask;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BatchInitializer implements Loader {
    public final InitializationScope owner;
    /**
     * Null until the first load. After that it keeps the same list, so a later load restarts those
     * tasks, not ones queued since.
     */
    public List tasks;

    public BatchInitializer(InitializationScope initializationScope) {
        this.owner = initializationScope;
    }

    @Override
    public final ListenableFuture load() {
        Tracer tracer = this.owner.tracer;
        String valueOf = String.valueOf(this.owner.name);
        // String.valueOf turns a null name into "null". For a name "db" the span is called
        // "Initialize db".
        Span startSpan = tracer.startSpan(valueOf.length() != 0 ? "Initialize ".concat(valueOf) : new String("Initialize "), 1);
        AggregateFuture aggregateFuture;
        try {
            // Reading pendingTasks and replacing it happen together under the scope's lock, so
            // other code holding that lock sees either the old list or the empty one.
            synchronized (this.owner.lock) {
                if (this.tasks == null) {
                    InitializationScope scope = this.owner;
                    this.tasks = scope.pendingTasks;
                    scope.pendingTasks = Collections.emptyList();
                }
            }
            ArrayList arrayList = new ArrayList(this.tasks.size());
            ChainedExecutor chainedExecutor = new ChainedExecutor(this.owner);
            Iterator it = this.tasks.iterator();
            while (it.hasNext()) {
                Function2 o = (Function2) it.next();
                try {
                    arrayList.add(o.apply(chainedExecutor));
                } catch (Exception e) {
                    arrayList.add(new FailedFuture(e));
                }
            }
            ImmutableList futures = ImmutableList.copyOf(arrayList);
            CombinerTask combiner = new CombinerTask(this, 1);
            DirectExecutor directExecutor = DirectExecutor.INSTANCE;
            aggregateFuture = new AggregateFuture(futures, true, directExecutor, combiner);
            // The span is tied to the batch's future before the synchronous part closes it below.
            startSpan.attach(aggregateFuture);
        } catch (Throwable th) {
            try {
                startSpan.close();
            } catch (Throwable ignored) {
            }
            throw th;
        }
        startSpan.close();
        return aggregateFuture;
    }
}
