/*
 * Holds a map of groups; getGroups returns a read-only view through which later changes to the map
 * still show.
 */
package app.proto;

import java.util.Collections;
import java.util.Map;

public final class GroupsMetadata {
    public final Map groups;

    public GroupsMetadata(Map groups) {
        this.groups = groups;
    }

    public final Map getGroups() {
        return Collections.unmodifiableMap(groups);
    }
}
