package app.proto;

public final class GroupBookkeepingBuilder extends Builder {
    public GroupBookkeepingBuilder() {
        super(GroupBookkeeping.getDefaultInstance());
    }

    public final GroupBookkeepingBuilder setAttemptCount(int value) {
        copyOnWriteInternal();
        GroupBookkeeping.setAttemptCount((GroupBookkeeping) instance, value);
        return this;
    }

    public final GroupBookkeepingBuilder setStartTimestamp(long value) {
        copyOnWriteInternal();
        GroupBookkeeping.setStartTimestamp((GroupBookkeeping) instance, value);
        return this;
    }

}
