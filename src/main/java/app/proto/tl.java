/*
 * Appends an iterable's values to a list, refusing nulls through Objects.requireNonNull.
 */
package app.proto;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class tl {
    private tl() {
    }

    public static void l(Iterable values, List target) {
        Objects.requireNonNull(values);
        if (values instanceof Collection) {
            // A null here throws before addAll, leaving target untouched; other iterables may be
            // part-added before throwing.
            for (Object value : (Collection) values) {
                Objects.requireNonNull(value);
            }
            target.addAll((Collection) values);
            return;
        }
        for (Object value : values) {
            target.add(Objects.requireNonNull(value));
        }
    }
}
