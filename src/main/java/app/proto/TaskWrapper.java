/*
 * One function type whose kind picks among five asynchronous steps over two captured objects. Kind
 * 0 writes a message to a temporary file, syncs it, renames it over the target and then caches the
 * given future. Kind 1 reads a file group using a copy of the context with a flag set, kinds 2 and
 * 3 hand two task results to a combining method, and any other kind reads the local store and
 * continues a migration step.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class TaskWrapper implements Function2 {
    /**
     * Fixed at construction; any value other than 0 to 3 takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskWrapper(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ListenableFuture apply(Object input) throws IOException, java.util.concurrent.ExecutionException {
        switch (this.kind) {
            case 0: {
                final FileBackedStore store = (FileBackedStore)this.first;
                final ListenableFuture listenableFuture = (ListenableFuture)this.second;
                // Expects the URI future to have finished before this step runs.
                final Uri uri = (Uri)Util.getDone(store.uriFuture);
                // Data goes to the target URI with ".tmp" appended, so the target is replaced only
                // by the later rename.
                final Uri tmpUri = UriPaths.withSuffix(uri, ".tmp");
                try {
                    final TraceSpan span = store.tracer.startSpan("Write " + store.name, 1);
                    try {
                        final SyncMonitor syncMonitor = new SyncMonitor();
                        try {
                            final WriteOptions options = new WriteOptions();
                            // The monitor is attached when opening so the code can reach the
                            // flushable stream and the syncable stream beneath the returned one.
                            options.monitors = new SyncMonitor[] { syncMonitor };
                            final OutputStream outputStream = (OutputStream)store.storage.open(tmpUri, options);
                            try {
                                ((MessageLite)input).writeToStream(outputStream);
                                // Without a syncable stream the data can't be forced to disk, so
                                // the write fails rather than renaming unsynced data into place.
                                if ((SyncableStream)syncMonitor.syncable == null) {
                                    throw new StorageException("Cannot sync underlying stream");
                                }
                                ((OutputStream)syncMonitor.stream).flush();
                                ((SyncableStream)syncMonitor.syncable).output.getFD().sync();
                            }
                            catch (Throwable t) {
                                // The stream is closed on any failure, and errors from closing are
                                // dropped so the original error is the one rethrown.
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    }
                                    catch (Throwable ignored) {}
                                }
                                throw t;
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        catch (IOException ex) {
                            // IOExceptions from opening, writing, syncing or closing are wrapped
                            // with the storage and the final target URI, not the temporary one.
                            throw WriteErrors.wrap(store.storage, uri, ex);
                        }
                    }
                    catch (Throwable t) {
                        // The trace span is closed on failure too, before the error is rethrown.
                        try {
                            span.close();
                        }
                        catch (Throwable ignored) {}
                        throw t;
                    }
                    span.close();
                    // Renames only after the stream is closed and the span has ended, so the
                    // target is replaced by data that was written and synced.
                    store.storage.rename(tmpUri, uri);
                }
                catch (IOException ex) {
                    // drop the partly written temporary file before rethrowing
                    if (store.storage.exists(tmpUri)) {
                        try {
                            store.storage.deleteFile(tmpUri);
                        }
                        catch (IOException ignored) {}
                    }
                    throw ex;
                }
                // The cache is updated under the store's lock and only after a successful rename;
                // a failed write leaves the old cached value.
                synchronized (store.lock) {
                    store.cachedData = listenableFuture;
                }
                // Returns an already completed future because the write has finished by this
                // point.
                return ImmediateFuture.NULL;
            }
            case 1: {
                final FileGroupManager fileGroupManager = (FileGroupManager)this.first;
                final GeneratedMessageLite context2 = (Context2)this.second;
                final Void unusedInput = (Void)input;
                Objects.requireNonNull(fileGroupManager);
                // Changes a copy made through the builder, so the caller's context is left
                // unchanged.
                final Context2Builder builder = (Context2Builder)context2.toBuilder();
                builder.setFlag(true);
                final Context2 context3 = (Context2)builder.build();
                // The read result is mapped through OptionalWrapper on the manager's executor.
                return Util.transform(fileGroupManager.groupStore.read(context3), OptionalWrapper.INSTANCE, fileGroupManager.executor);
            }
            case 2: {
                return ((ResultHandler)this.first).combine((TaskResult)this.second, (TaskResult)input);
            }
            case 3: {
                return ((MigrationTaskRunner)this.first).resolveResult((TaskResult)this.second, (TaskResult)input);
            }
            default: {
                final MigrationTaskRunner migrationTaskRunner = (MigrationTaskRunner)this.first;
                final Options options = (Options)this.second;
                final TaskResult result = (TaskResult)input;
                // Reads the local store, lets the runner recover from a failed read, then passes
                // the outcome and the incoming result to the next migration step on the runner's
                // executor.
                return Util.transformAsync(migrationTaskRunner.recoverFromException(migrationTaskRunner.localStore.read(options)), new MigrationStepFunction(migrationTaskRunner, result, 3), migrationTaskRunner.executor);
            }
        }
    }
}
