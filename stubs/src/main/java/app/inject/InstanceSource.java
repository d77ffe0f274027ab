// Stand-in for a dependency-injection provider of an unserved library: yields an instance on request.
package app.inject;

public interface InstanceSource {
    Object get();
}
