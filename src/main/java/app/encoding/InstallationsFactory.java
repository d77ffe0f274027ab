/*
 * Cache loader that turns a LoggerSpec into a new EventLogger. It takes the app context and the
 * RegistryComponent from the shared AppContextHolder, and wraps the spec in LoggerOptions built
 * with that context.
 */
package app.encoding;

import android.content.Context;

import app.mlkit.AppContextHolder;
import app.mlkit.RegistryComponent;
import app.proto.KeyedCache;

public final class InstallationsFactory extends KeyedCache {

    /**
     * Casts the key to LoggerSpec, so a key of any other type fails.
     */
    @Override
    public final Object load(Object source) {
        LoggerSpec spec = (LoggerSpec) source;
        // Reads the logger's static state so the class is initialised first.
        Object shared = EventLogger.shared;
        AppContextHolder holder = AppContextHolder.getInstance();
        LoggerOptions options = new LoggerOptions(AppContextHolder.getInstance().getContext(), spec);
        String name = spec.getName();
        Context context = holder.getContext();
        RegistryComponent component = holder.get(RegistryComponent.class);
        return new EventLogger(context, component, options, name);
    }
}
