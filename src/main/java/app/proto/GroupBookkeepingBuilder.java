/*
 * Builder for GroupBookkeeping, started from its shared default instance.
 */
package app.proto;

public final class GroupBookkeepingBuilder extends Builder {
    public GroupBookkeepingBuilder() {
        super(GroupBookkeeping.getDefaultInstance());
    }
}
