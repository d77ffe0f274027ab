package app.proto;

import java.util.LinkedHashMap;

/** A map that keeps its keys in insertion order. */
public class LinkedMap extends LinkedHashMap {

    public LinkedMap() {
        super();
    }

    public LinkedMap(int capacity) {
        super(capacity);
    }
}
