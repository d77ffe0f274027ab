/*
 * Keeps one process-wide map of ConfigCache instances keyed by name, read and cleared only under
 * the ConfigCache class lock. getOrCreate returns the cached entry for a name when there is one.
 * On the uncached path it relaxes StrictMode to allow disk reads and restores the caller's thread
 * policy in finally.
 */
package app.proto;

import android.content.Context;
import android.os.StrictMode;

import collection.BaseArrayMap;
import collection.IndexedArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ConfigCache
    implements KeyedValueSource
{

    /**
     * Shared by all callers. getOrCreate locks ConfigCache.class and clearAll is static
     * synchronized, so both use the same monitor.
     */
    public static final Map CACHE = new IndexedArrayMap<>();

    public static ConfigCache getOrCreate(Context context, String s)
    {
        if (StartupChecks.isBlocked())
        {
            throw null;
        }
        synchronized (ConfigCache.class)
        {
            ConfigCache cached = (ConfigCache) ((BaseArrayMap) CACHE).get(s);
            if (cached != null)
            {
                return cached;
            }
            // allowThreadDiskReads returns the previous policy, which the finally block reinstates
            // so the relaxed policy does not carry over to later work on this thread.
            StrictMode.ThreadPolicy threadpolicy = StrictMode.allowThreadDiskReads();
            try
            {
                throw null;
            }
            finally
            {
                StrictMode.setThreadPolicy(threadpolicy);
            }
        }
    }

    public static synchronized void clearAll()
    {
        Map map = CACHE;
        Iterator iterator = ((IndexedArrayMap) map).values().iterator();
        if (iterator.hasNext())
        {
            Objects.requireNonNull((ConfigCache) iterator.next());
            throw null;
        }
        ((BaseArrayMap) map).clear();
    }

    @Override
    public final Object lookup(String s)
    {
        throw null;
    }

}
