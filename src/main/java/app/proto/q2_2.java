package app.proto;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class q2_2 implements kh {
    public final int kind;

    public q2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return kind == 4 ? new ConcurrentHashMap() : new ArrayList();
    }
}
