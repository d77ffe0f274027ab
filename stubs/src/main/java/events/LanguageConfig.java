// Stand-in for an unserved event transport's destination: the backend name events are sent to.
package events;

public class LanguageConfig {
    public final String backendName;

    public LanguageConfig(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
