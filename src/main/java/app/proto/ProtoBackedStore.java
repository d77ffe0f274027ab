/*
 * Key-value store type that adds no members to KeyValueStore.
 */
package app.proto;

public interface ProtoBackedStore extends KeyValueStore {
}
