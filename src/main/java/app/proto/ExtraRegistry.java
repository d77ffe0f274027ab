/*
 * Lookup interface that maps a key object to whatever value is held for it.
 */
package app.proto;

public interface ExtraRegistry {

    Object get(Object key);
}
