// Stand-in for the component provider of an unserved library: supplies an instance on demand.
package provider;

public interface Provider {
    Object get();
}
