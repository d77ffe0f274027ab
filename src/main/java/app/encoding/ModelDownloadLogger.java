/*
 * Holds a model aging manager, an event sink and a fixed map of header defaults. It builds
 * per-value header maps from whatever defaults map it is given.
 */
package app.encoding;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import models.ModelAgingManager;

public final class ModelDownloadLogger {
    public interface Sink {
        void log(InstallationTokenTask event);
    }

    public final ModelAgingManager modelAgingManager;
    public final Sink eventLogger;
    private final Map<String, String> defaults;

    public ModelDownloadLogger(ModelAgingManager modelAgingManager, Sink eventLogger, Map<String, String> defaults) {
        this.modelAgingManager = modelAgingManager;
        this.eventLogger = eventLogger;
        // Copies the map into a LinkedHashMap and wraps it read-only, so later edits to the
        // caller's map never show here and insertion order is kept.
        this.defaults = Collections.unmodifiableMap(new LinkedHashMap<>(defaults));
    }

    public Map<String, String> headerDefaults() {
        return defaults;
    }

    /**
     * Starts from the defaults passed in, not the stored ones. A "value" default keeps its
     * position but is overwritten, e.g. {value=a, k=b} with "x" gives {value=x, k=b}.
     */
    public Map<String, String> buildHeader(String value, Map<String, String> defaults) {
        Map<String, String> header = new LinkedHashMap<>(defaults);
        header.put("value", value);
        return header;
    }
}
