package config;

import java.util.Collections;
import java.util.Map;

public final class ServiceConfig {
    public final Map<String, Object> values;

    public ServiceConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
