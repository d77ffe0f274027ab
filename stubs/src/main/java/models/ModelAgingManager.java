// Stand-in for an unserved library's model aging store: when each model's download began and ended.
package models;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import remote.RemoteModel;

public class ModelAgingManager {
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, Long> initTimes = new ConcurrentHashMap<>();

    public long getStartTimeMs(RemoteModel model) {
        Long time = startTimes.get(model.getName());
        return time == null ? 0L : time;
    }

    public long getPersistedInitTimeMs(RemoteModel model) {
        Long time = initTimes.get(model.getName());
        return time == null ? 0L : time;
    }

    public void setPersistedInitTimeMs(RemoteModel model, long timeMs) {
        initTimes.put(model.getName(), timeMs);
    }
}
