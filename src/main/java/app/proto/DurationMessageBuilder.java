/*
 * Builder for an Entry message with two long fields; setPrimaryValue and setSecondaryValue are
 * aliases for setLongA and setLongB.
 */
package app.proto;

public final class DurationMessageBuilder extends Builder {
    public DurationMessageBuilder() {
        super(Entry.getDefaultInstance());
    }

    public DurationMessageBuilder(Util defaultInstance) {
        super(Entry.getDefaultInstance());
    }

    public final DurationMessageBuilder setLongA(long value) {
        // Once the builder has been built, it copies its instance before setting the field, so the
        // message built earlier keeps its old value.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Entry.setLongA((Entry) this.instance, value);
        return this;
    }

    public final DurationMessageBuilder setLongB(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Entry.setLongB((Entry) this.instance, value);
        return this;
    }

    public final DurationMessageBuilder setPrimaryValue(long value) {
        return setLongA(value);
    }

    public final DurationMessageBuilder setSecondaryValue(long value) {
        return setLongB(value);
    }
}
