/*
 * Keeps state in three concurrent maps keyed by a text id built from each key's group name,
 * package name and owner. Each write answers Util.immediate(true), and read answers Util.immediate
 * of the stored group.
 */
package app.proto;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Keeps the file groups by group key, and the keys of the groups most recently added. */
public class GroupStore {
    private final Map groups = new ConcurrentHashMap();
    private final Map keys = new ConcurrentHashMap();
    private final Map recent = new ConcurrentHashMap();

    public GroupStore(Context context, Store store, Object cache, Object clock, Object downloader, Object path,
            Object uri, Object eventLogger, Object storageFactory, Object builder, Executor executor) {
    }

    /**
     * A key with group "g", package "p" and owner "o" gets the id "g|p|o"; keys with equal parts
     * share one entry.
     */
    private static String id(Context2 key) {
        return key.getGroupName() + "|" + key.getPackageName() + "|" + key.getOwner();
    }

    /**
     * The key and the group go under the same id; a second put for that id replaces both.
     */
    public q8 putGroup(Context2 key, ConfigHolder group) {
        keys.put(id(key), key);
        groups.put(id(key), group);
        return Util.immediate(true);
    }

    /**
     * Touches only the recent map; keys and groups stay unchanged.
     */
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
        // Wraps null when no group was stored under this id.
        return Util.immediate(groups.get(id(key)));
    }
}
