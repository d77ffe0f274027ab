/*
 * Describes one proto data store: its URI, schema, handler, migrations, variant config and two
 * flags.
 */
package app.proto;

import android.net.Uri;

public abstract class DataStoreConfig {
    /**
     * Returns a new, empty builder on each call, so nothing is shared between configurations.
     */
    public static DataStoreConfigBuilder builder() {
        return new DataStoreConfigBuilder();
    }

    public abstract Uri uri();

    public abstract MessageLite schema();

    public abstract SortedMapFactory handler();

    public abstract ImmutableList migrations();

    public abstract Util variantConfig();

    public abstract boolean useGeneratedExtensionRegistry();

    public abstract boolean enableTracing();
}
