/*
 * Builder seeded with MapMessage's default instance; putEntry calls copyOnWrite, then puts one
 * pair into the instance's mutable map and returns this.
 */
package app.proto;

/** The builder of MapMessage. */
public final class MapBuilder2 extends Builder {
    public MapBuilder2(Object unused) {
        super(MapMessage.getDefaultInstance());
    }

    public final MapBuilder2 putEntry(String key, Object value) {
        copyOnWrite();
        MapMessage.getMutableMap((MapMessage) instance).put(key, value);
        return this;
    }
}
