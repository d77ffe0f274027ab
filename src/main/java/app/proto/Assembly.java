/*
 * Named list of parts whose text form is the role followed by the list.
 */
package app.proto;

import java.util.Arrays;
import java.util.List;

public final class Assembly {
    public final String role;
    public final List<Object> parts;

    public Assembly(String role, Object... parts) {
        this.role = role;
        // Arrays.asList is a fixed-size view over the varargs array: set works, but add and remove
        // throw.
        this.parts = Arrays.asList(parts);
    }

    @Override
    public String toString() {
        // Role "sum" with parts 1 and 2 prints "sum[1, 2]".
        return role + parts;
    }
}
