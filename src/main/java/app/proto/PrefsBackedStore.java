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
        sharedprefs.PrefsView sharedPreferencesDataStore = new sharedprefs.PrefsView(this.prefs);
        return Util.immediateFuture(((PrefsConverter) storeSettings.converter).convert(sharedPreferencesDataStore, messageLite));
    }
}
