/*
 * Key-based read, write and lookup by group, each returning a q8.
 */
package app.proto;

public interface SharedFileStore {
    q8 read(Object key);

    q8 write(Object key, Object value);

    q8 lookup(Object key, Object group);
}
