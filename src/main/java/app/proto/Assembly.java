package app.proto;

import java.util.Arrays;
import java.util.List;

public final class Assembly {
    public final String role;
    public final List<Object> parts;

    public Assembly(String role, Object... parts) {
        this.role = role;
        this.parts = Arrays.asList(parts);
    }

    public Object part(int index) {
        return parts.get(index);
    }

    @Override
    public String toString() {
        return role + parts;
    }
}
