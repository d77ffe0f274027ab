// Stand-in for an unserved library's service core: the name a composed service runs under.
package services;

public class ServiceCore {
    public final String name;

    public ServiceCore(String name) {
        this.name = name;
    }
}
