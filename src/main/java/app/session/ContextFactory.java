/*
 * An empty interface; ContextRegistry holds one beside its Android Context.
 */
package app.session;

public interface ContextFactory {
}
