/*
 * Factory interface that yields a ValueAdapter for a mapper and a type key.
 */
package app.proto;

public interface AdapterFactory {
    ValueAdapter create(JsonMapper mapper, TypeKey type);
}
