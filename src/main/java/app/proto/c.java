/*
 * Callable that cuts items into consecutive batches of batchSize elements, the last possibly
 * shorter. Each batch is copied into its own ArrayList, so it does not depend on items afterwards.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class c implements Callable {
    public final SourceList manager;
    public final Metadata metadata;
    public final int batchSize;
    public final List items;

    public c(SourceList manager, Metadata metadata, int batchSize, List items) {
        this.manager = manager;
        this.metadata = metadata;
        this.batchSize = batchSize;
        this.items = items;
    }

    @Override
    public final Object call() {
        List batches = new ArrayList();
        // A batchSize of zero or less becomes 1, which keeps the loop step positive. Example: five
        // items with batchSize 2 give [[a,b],[c,d],[e]]; an empty list gives no batches.
        int size = Math.max(1, batchSize);
        for (int start = 0; start < items.size(); start += size) {
            batches.add(new ArrayList(items.subList(start, Math.min(items.size(), start + size))));
        }
        return batches;
    }
}
