/*
 * Value class holding a proto data store's URI, schema message, handler factory, migrations,
 * variant config and extension-registry flag, with tracing always off. equals and hashCode cover
 * all six stored values. equals accepts any DataStoreConfig and compares through its accessors, so
 * another implementation with equal values counts as equal.
 */
package app.proto;

import android.net.Uri;

public final class ProtoDataStoreConfig extends DataStoreConfig {

    public final boolean useGeneratedExtensionRegistry;

    public final MessageLite schema;

    public final SortedMapFactory handler;

    public final ImmutableList migrations;

    public final Util variantConfig;

    public final Uri uri;

    @Override
    public final SortedMapFactory handler() {
        return this.handler;
    }

    @Override
    public final ImmutableList migrations() {
        return this.migrations;
    }

    @Override
    public final Uri uri() {
        return this.uri;
    }

    @Override
    public final MessageLite schema() {
        return this.schema;
    }

    public ProtoDataStoreConfig(Uri uri, MessageLite schema, SortedMapFactory handler, ImmutableList migrations, Util variantConfig, boolean useGeneratedExtensionRegistry) {
        // No argument is checked. equals, hashCode and toString call methods on uri, schema,
        // handler, migrations and variantConfig, so those must be non-null for these methods to
        // work.
        super();
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
        this.useGeneratedExtensionRegistry = useGeneratedExtensionRegistry;
        this.variantConfig = variantConfig;
    }

    @Override
    public final boolean enableTracing() {
        return false;
    }

    @Override
    public final boolean useGeneratedExtensionRegistry() {
        return this.useGeneratedExtensionRegistry;
    }

    @Override
    public final Util variantConfig() {
        return this.variantConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof DataStoreConfig) {
                DataStoreConfig config = (DataStoreConfig)other;
                // Each of the six values is compared against the other object's accessor, and all
                // six must match.
                if (this.uri.equals(config.uri()) && this.schema.equals(config.schema()) && this.handler.equals(config.handler()) && this.migrations.equals(config.migrations()) && this.variantConfig.equals(config.variantConfig()) && this.useGeneratedExtensionRegistry == config.useGeneratedExtensionRegistry()) {
                    config.enableTracing();
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int a = this.uri.hashCode();
        int b = this.schema.hashCode();
        int c = this.handler.hashCode();
        int d = this.migrations.hashCode();
        int e = this.variantConfig.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int registryHash = this.useGeneratedExtensionRegistry ? 1231 : 1237;
        // Starts from the uri hash XOR 1000003, then for each later hash multiplies by 1000003 and
        // XORs it in. The final 1237 is the hash of enableTracing, which is always false.
        return ((((((a ^ 1000003) * 1000003 ^ b) * 1000003 ^ c) * 1000003 ^ d) * 1000003 ^ e) * 1000003 ^ registryHash) * 1000003 ^ 1237;
    }

    @Override
    public final String toString() {
        String uriStr = this.uri.toString();
        String schemaStr = this.schema.toString();
        String handlerStr = this.handler.toString();
        String migrationsStr = String.valueOf(this.migrations);
        String variantConfigStr = this.variantConfig.toString();
        boolean useExtensions = this.useGeneratedExtensionRegistry;
        int uriLen = uriStr.length();
        int schemaLen = schemaStr.length();
        int handlerLen = handlerStr.length();
        int migrationsLen = migrationsStr.length();
        int variantConfigLen = variantConfigStr.length();
        // The fixed labels, braces and separators add up to 122 characters, and each of the two
        // booleans adds at most 5 ("false"), so 122 + 5 + 5 = 132 is the presized capacity.
        int finalLen = 132 + uriLen + schemaLen + handlerLen + migrationsLen + variantConfigLen;
        StringBuilder result = new StringBuilder(finalLen);
        result.append("ProtoDataStoreConfig{uri=");
        result.append(uriStr);
        result.append(", schema=");
        result.append(schemaStr);
        result.append(", handler=");
        result.append(handlerStr);
        result.append(", migrations=");
        result.append(migrationsStr);
        result.append(", variantConfig=");
        result.append(variantConfigStr);
        result.append(", useGeneratedExtensionRegistry=");
        result.append(useExtensions);
        result.append(", enableTracing=");
        result.append(false);
        result.append("}");
        return result.toString();
    }
}
