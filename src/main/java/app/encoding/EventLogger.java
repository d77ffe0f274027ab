package app.encoding;

import android.content.Context;

import app.mlkit.RegistryComponent;

/** Logs events under one name with the options it was made with. */
public class EventLogger {
    public static final Object shared = new Object();

    public final Context context;
    public final RegistryComponent component;
    public final LoggerOptions options;
    public final String name;

    public EventLogger(Context context, RegistryComponent component, LoggerOptions options, String name) {
        this.context = context;
        this.component = component;
        this.options = options;
        this.name = name;
    }
}
