/*
 * Routes key-value store calls between a proto-backed store and a prefs-backed store, according to
 * the mode that ModeTracker reports. The mode is read fresh on every call. Ordinal 1 uses only the
 * proto store and ordinal 3 only the prefs store. Ordinal 2 runs the proto store first, turns any
 * Exception into a result value, and then continues with a step object on the executor. Any other
 * ordinal gives a failed IllegalStateException result. Before clearing stores, clear also deletes
 * the migration-state and fallback files that belong to each mode.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class MigrationTaskRunner
    implements KeyValueStore
{

    public final ProtoBackedStore fallbackStore;
    public final Uri fallbackUri;
    public final FileStorage fileManager;
    public final Executor executor;
    public final PrefsBackedStore localStore;
    /**
     * Its currentMode decides which store each operation uses.
     */
    public final ModeTracker logger;
    public final Uri migrationState;
    /**
     * Supplies the comparison-mode setting checked in resolveResult.
     */
    public final StoreSettings primaryUri;
    public final PrefsBackedStore shPrefsStore;

    public MigrationTaskRunner(MigrationEnvironment environment, ProtoBackedStore protoStore, PrefsBackedStore prefsStore, PrefsBackedStore prefsStore1, Uri uri,
            Uri uri1, ModeTracker modeTracker, FileStorage fileStorage, Executor executor, StoreSettings settings)
    {
        fallbackStore = protoStore;
        localStore = prefsStore;
        shPrefsStore = prefsStore1;
        migrationState = uri;
        fallbackUri = uri1;
        logger = modeTracker;
        fileManager = fileStorage;
        this.executor = executor;
        primaryUri = settings;
    }

    /**
     * The error is returned, not thrown, so callers see it through the async result.
     */
    public static AsyncResult unexpectedState()
    {
        return new FailedResult(new IllegalStateException("Migration flag had unexpected state"));
    }

    @Override
    public final AsyncResult clear()
    {
        // The mode is read on each call, so a mode change takes effect on the next operation.
        switch (logger.currentMode().ordinal())
        {
        default:
            return unexpectedState();

        case 3:
            try
            {
                // If the delete fails, a failed result is returned and the prefs store is not
                // cleared.
                deleteIfExists(migrationState);
            }
            catch (IOException ioexception)
            {
                return new FailedResult(ioexception);
            }
            return shPrefsStore.clear();

        case 1:
            try
            {
                // The nested finally deletes the fallback file even if deleting the state file
                // throws. An IOException from either delete skips fallbackStore.clear.
                try
                {
                    deleteIfExists(migrationState);
                }
                finally
                {
                    deleteIfExists(fallbackUri);
                }
            }
            catch (IOException ioexception1)
            {
                return new FailedResult(ioexception1);
            }
            return fallbackStore.clear();

        // Only the fallback file is removed here; control then leaves the switch to clear the
        // proto store and chain step 3.
        case 2:
            try
            {
                deleteIfExists(fallbackUri);
            }
            catch (IOException ioexception3)
            {
                return new FailedResult(ioexception3);
            }
            break;
        }
        // Reached only for ordinal 2. StoreStep runs on the executor after the proto clear
        // finishes.
        return Util.transformAsync(fallbackStore.clear(), new StoreStep(this, 3), executor);
    }

    @Override
    public final AsyncResult write(Options options, MapValue mapvalue)
    {
        switch (logger.currentMode().ordinal())
        {
        default:
            return unexpectedState();

        case 2:
            // Any Exception from the proto write is folded into a value so that it still reaches
            // the next step, which gets the same options and map value.
            return Util.transformAsync(recoverFromException(fallbackStore.write(options, mapvalue)), new KeyValueStoreStep(this, options, mapvalue, 3), executor);

        case 1:
            return fallbackStore.write(options, mapvalue);

        case 3:
            return shPrefsStore.write(options, mapvalue);
        }
    }

    @Override
    public final AsyncResult read(Options options)
    {
        switch (logger.currentMode().ordinal())
        {
        default:
            return unexpectedState();

        case 2:
            // Same pattern as write: the proto read's outcome, success or Exception, is passed on
            // to the next step.
            return Util.transformAsync(recoverFromException(fallbackStore.read(options)), new KeyedStoreStep(this, options, 4), executor);

        case 1:
            return fallbackStore.read(options);

        case 3:
            return shPrefsStore.read(options);
        }
    }

    /**
     * Checks that the file exists first, so a missing file is not an error.
     */
    public final void deleteIfExists(Uri uri)
        throws IOException
    {
        if (fileManager.exists(uri))
        {
            fileManager.deleteFile(uri);
        }
    }

    public final AsyncResult recoverFromException(AsyncResult result)
    {
        // Success values are mapped by SuccessResultMapper and any Exception by ExceptionToResult,
        // so store Exceptions arrive as a mapped result rather than a failure.
        return Util.catching(Util.transform(result, SuccessResultMapper.INSTANCE, executor), Exception.class, ExceptionToResult.INSTANCE, executor);
    }

    /**
     * Completes with the first result's value or error. The second result is only compared with it
     * when the comparison-mode flag is on.
     */
    public final ListenableFuture resolveResult(StoreResult result, StoreResult otherResult)
    {
        if (FeatureFlags.isEnabled(primaryUri.comparisonMode()))
        {
            result.equals(otherResult);
        }
        if (result.isSuccess)
        {
            return Util.immediateValue(result.value());
        } else
        {
            // The error is cast to Throwable, so a failed result must carry one.
            return Util.immediateFailure((Throwable) result.error());
        }
    }

    @Override
    public final AsyncResult readAll()
    {
        switch (logger.currentMode().ordinal())
        {
        default:
            return unexpectedState();

        case 2:
            // Same pattern as read: the proto outcome is passed on to a snapshot step on the
            // executor.
            return Util.transformAsync(recoverFromException(fallbackStore.readAll()), new StoreSnapshotStep(this, 3), executor);

        case 1:
            return fallbackStore.readAll();

        case 3:
            return shPrefsStore.readAll();
        }
    }

}
