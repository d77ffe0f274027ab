// Stand-in for an unserved event transport's persistent event store.
package store;

import events.EventRecord;
import events.LanguageConfig;

public interface EventStore {
    void persist(LanguageConfig destination, EventRecord event);
}
