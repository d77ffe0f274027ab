// Stand-in for an unserved library's service options: named settings of a service.
package services;

import java.util.Collections;
import java.util.Map;

public class ServiceOptions {
    public final Map<String, String> values;

    public ServiceOptions(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
