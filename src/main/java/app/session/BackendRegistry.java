/*
 * Looks up the SessionTransformer for a backend by its name.
 */
package app.session;

public interface BackendRegistry {
    SessionTransformer get(String backendName);
}
