// Stand-in for a loader callback of an unserved loading library; only the members its callers use.
package loader;

public interface LoaderCallback {
    Object load(Object owner);
}
