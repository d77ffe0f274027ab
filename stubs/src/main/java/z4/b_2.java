// Stand-in for ML Kit's component Provider: supplies an instance on demand.
package z4;

public interface b_2 {
    Object get();
}
