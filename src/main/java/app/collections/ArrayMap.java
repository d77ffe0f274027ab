/*
 * An array-backed map with SimpleMap's default-value lookup and nothing added.
 */
package app.collections;

public class ArrayMap<K, V> extends SimpleMap<K, V> {
}
