// Stand-in for the process-wide application context holder of an unserved on-device ML library.
package app.mlkit;

import android.content.Context;

import app.encoding.ContextHolder;

public final class AppContextHolder extends ContextHolder {
    private static AppContextHolder instance;
    private final RegistryComponent registry;

    private AppContextHolder(Context context) {
        super(context);
        this.registry = new RegistryComponent();
        registry.register(RegistryComponent.class, registry);
    }

    public static synchronized AppContextHolder initialize(Context context) {
        if (instance == null) {
            instance = new AppContextHolder(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppContextHolder has not been initialized");
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return registry.get(type);
    }
}
