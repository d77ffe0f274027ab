/*
 * Immutable pair of an instance and a ServiceModule, both set once in the constructor.
 */
package app.proto;

public final class ProviderComponent {
    public final Object instance;
    public final ServiceModule service;

    public ProviderComponent(Object instance, ServiceModule service) {
        this.instance = instance;
        this.service = service;
    }
}
