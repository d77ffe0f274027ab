/*
 * Declares one create method that builds an Object from a DataStoreConfig.
 */
package app.proto;

public interface ConfigFactory {
    Object create(DataStoreConfig config);
}
