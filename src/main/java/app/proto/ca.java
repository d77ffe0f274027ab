package app.proto;

import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ca implements kh {
    public final int kind;

    public ca(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return kind == 3 ? new ConcurrentSkipListMap() : new TreeMap();
    }
}
