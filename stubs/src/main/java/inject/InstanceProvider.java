// Stand-in for an unserved library's injection provider: supplies an instance on demand.
package inject;

public interface InstanceProvider {
    Object get();
}
