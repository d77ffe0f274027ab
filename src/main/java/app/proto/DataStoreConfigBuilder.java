/*
 * Collects the settings for a data store and turns them into a ProtoDataStoreConfig. Each setter
 * returns the builder so calls can be chained. build checks that the required settings are
 * present.
 */
package app.proto;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class DataStoreConfigBuilder {
    public Uri uri;
    public Object schema;
    public SortedMapFactory handler;
    public boolean useGeneratedExtensionRegistry;
    /**
     * Nothing in this builder adds to this list, so build receives whatever callers put into it
     * directly.
     */
    public final List<Object> migrations = new ArrayList<>();

    public DataStoreConfigBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public DataStoreConfigBuilder setSchema(Object schema) {
        this.schema = schema;
        return this;
    }

    public DataStoreConfigBuilder setHandler(SortedMapFactory handler) {
        this.handler = handler;
        return this;
    }

    public DataStoreConfigBuilder setUseGeneratedExtensionRegistry(boolean use) {
        this.useGeneratedExtensionRegistry = use;
        return this;
    }

    public DataStoreConfig build() {
        // Throws if any of uri, schema or handler is null. The message names all three even when
        // only one of them is missing.
        if (uri == null || schema == null || handler == null) {
            throw new IllegalStateException("Missing required properties: uri, schema and handler");
        }
        // The schema is cast to MessageLite only here, so a schema of another type fails at build
        // time with ClassCastException.
        return new ProtoDataStoreConfig(uri, (MessageLite) schema, handler, ImmutableList.copyOf(migrations), null, useGeneratedExtensionRegistry);
    }
}
