package app.proto;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Keeps the file groups by group key, and the keys of the groups most recently added. */
public class GroupStore {
    public final Context context;
    public final Store store;
    public final Object cache;
    public final Object clock;
    public final Object downloader;
    public final Object path;
    public final Object uri;
    public final Object eventLogger;
    public final Object storageFactory;
    public final Object builder;
    public final Executor executor;
    private final Map groups = new ConcurrentHashMap();
    private final Map keys = new ConcurrentHashMap();
    private final Map recent = new ConcurrentHashMap();

    public GroupStore(Context context, Store store, Object cache, Object clock, Object downloader, Object path,
            Object uri, Object eventLogger, Object storageFactory, Object builder, Executor executor) {
        this.context = context;
        this.store = store;
        this.cache = cache;
        this.clock = clock;
        this.downloader = downloader;
        this.path = path;
        this.uri = uri;
        this.eventLogger = eventLogger;
        this.storageFactory = storageFactory;
        this.builder = builder;
        this.executor = executor;
    }

    private static String id(Context2 key) {
        return key.getGroupName() + "|" + key.getPackageName() + "|" + key.getOwner();
    }

    public q8 putGroup(Context2 key, ConfigHolder group) {
        keys.put(id(key), key);
        groups.put(id(key), group);
        return Util.immediate(true);
    }

    public q8 saveRecent(Context2 key) {
        recent.put(id(key), key);
        return Util.immediate(true);
    }

    public q8 save(Context2 key) {
        keys.put(id(key), key);
        return Util.immediate(true);
    }

    public q8 save(Context2 key, ConfigHolder group) {
        return putGroup(key, group);
    }

    public q8 read(Context2 key) {
        return Util.immediate(groups.get(id(key)));
    }
}
