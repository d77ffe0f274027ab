/*
 * Stores protobuf messages in a named SharedPreferences file, one entry per options key made from
 * user id and checksum. Reads and writes run as TaskFuture tasks on the configured executor.
 * preferences() opens the file on first use under the object lock, so all tasks share one
 * instance. The Source methods decide from a flag whether to migrate and convert an existing
 * preferences view into a message.
 */
package app.proto;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class PrefsBackedStore implements Source {
    public final Context context;
    public final Executor executor;
    public final Supplier flag;
    public final String name;
    public SharedPreferences prefs;
    public final datastore.StoreSettings settings;

    public PrefsBackedStore(LocalText config) {
        this.context = config.context;
        this.executor = config.executor;
        this.name = config.name;
        this.settings = config.settings;
        this.flag = config.flag;
    }

    @Override // app.proto.Source
    public final ListenableFuture cleanUp() {
        TaskFuture task = new TaskFuture(new ResourceIds(this));
        this.executor.execute(task);
        return task;
    }

    @Override // app.proto.Source
    public final ListenableFuture shouldMigrate() {
        // The migration check runs only when the flag is false; a true flag returns
        // ImmediateFuture.EMPTY without doing any work.
        if (!((Boolean) this.flag.get()).booleanValue()) {
            TaskFuture task = new TaskFuture(new SettingsCallable(this));
            this.executor.execute(task);
            return task;
        }
        return ImmediateFuture.EMPTY;
    }

    @Override // app.proto.Source
    public final ListenableFuture migrate(MessageLite messageLite) {
        datastore.StoreSettings storeSettings = this.settings;
        // This reads the prefs field directly, so it holds null unless preferences() has already
        // run.
        sharedprefs.PrefsView sharedPreferencesDataStore = new sharedprefs.PrefsView(this.prefs);
        return Util.immediateFuture(((PrefsConverter) storeSettings.converter).convert(sharedPreferencesDataStore, messageLite));
    }

    public final synchronized SharedPreferences preferences() {
        if (this.prefs == null) {
            // Mode 0 opens the file as private to the app.
            this.prefs = this.context.getSharedPreferences(this.name, 0);
        }
        return this.prefs;
    }

    public static String keyOf(Options options) {
        // Example: user id 7 and checksum abc give the key 7|abc.
        return options.getUserId() + "|" + options.getChecksum();
    }

    public final ListenableFuture clear() {
        TaskFuture task = new TaskFuture(new ResourceIds(this));
        this.executor.execute(task);
        return task;
    }

    public final ListenableFuture write(Options options, MapValue value) {
        return put(options, value);
    }

    public final ListenableFuture put(Options options, GeneratedMessageLite value) {
        TaskFuture task = new TaskFuture(() -> {
            // A false return from storeMessage is raised as an IOException that names the key.
            if (!PrefsProtoCodec.storeMessage(preferences(), keyOf(options), value)) {
                throw new java.io.IOException("Failed to write shared file metadata for " + keyOf(options));
            }
            return null;
        });
        this.executor.execute(task);
        return task;
    }

    public final ListenableFuture read(Options options) {
        TaskFuture task = new TaskFuture(() -> PrefsProtoCodec.readMessage(preferences(), keyOf(options), MapValue.getDefaultInstance()));
        this.executor.execute(task);
        return task;
    }

    public final ListenableFuture readAll() {
        TaskFuture task = new TaskFuture(() -> {
            java.util.Map all = new java.util.HashMap();
            for (Object key : preferences().getAll().keySet()) {
                // Entries that decode to null are left out of the result map.
                Object value = PrefsProtoCodec.readMessage(preferences(), (String) key, MapValue.getDefaultInstance());
                if (value != null) {
                    all.put(key, value);
                }
            }
            return all;
        });
        this.executor.execute(task);
        return task;
    }
}
