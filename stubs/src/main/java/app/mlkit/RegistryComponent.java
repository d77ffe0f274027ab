// Stand-in for the component registry of an unserved on-device ML library: hands out shared instances by type.
package app.mlkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RegistryComponent {
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }
}
