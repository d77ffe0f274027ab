package app.proto;

import java.util.LinkedHashMap;
import java.util.TreeSet;

public final class x0_2 implements kh {
    public final int kind;

    public x0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return kind == 4 ? new TreeSet() : new LinkedHashMap();
    }
}
