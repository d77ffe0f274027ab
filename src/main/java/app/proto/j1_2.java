/*
 * Makes an object on demand by asking the creator's a method for the stored type.
 */
package app.proto;

import java.lang.reflect.Type;

public final class j1_2 implements kh {
    public final cg creator;
    public final Type type;

    public j1_2(cg creator, Type type) {
        this.creator = creator;
        this.type = type;
    }

    @Override
    public Object create() {
        return creator.a(type);
    }
}
