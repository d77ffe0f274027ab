// Stand-in for the provider interface of an unserved injection library; only the members its callers use.
package provider;

public interface ObjectProvider {
    Object provide();
}
