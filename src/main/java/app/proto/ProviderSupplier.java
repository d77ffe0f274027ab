/*
 * Supplies one of two objects held by a ProviderComponent, chosen by a fixed mode: 0 gives the
 * component's instance, and any other value gives its service.
 */
package app.proto;

import java.util.Objects;

public final class ProviderSupplier implements InstanceSupplier {
    public final int mode;
    public final ProviderComponent component;

    public ProviderSupplier(ProviderComponent providerComponent, int i) {
        this.mode = i;
        this.component = providerComponent;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return this.component.instance;
            default:
                ServiceModule service = this.component.service;
                // The service is checked on every get, so a null service fails with
                // NullPointerException instead of being returned.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
        }
    }
}
