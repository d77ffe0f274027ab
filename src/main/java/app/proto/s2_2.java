/*
 * The checks only forward to Preconditions, and y hands back what checkNotNull returns. create
 * gives a new LinkedHashSet on every call, never a shared one.
 */
package app.proto;

import java.util.LinkedHashSet;

/** Argument checks, and a maker of empty insertion-ordered sets. */
public final class s2_2 implements ValueProducer, kh {
    public static void C(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void E(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }

    public static Object y(Object reference, String message, Object arg) {
        return Preconditions.checkNotNull(reference, message, arg);
    }

    @Override
    public Object create() {
        return new LinkedHashSet();
    }
}
