/*
 * Shared callback that maps an IOException to Boolean.FALSE; any other non-null input fails the
 * cast with ClassCastException.
 */
package app.proto;

import java.io.IOException;

public final class FailureToFalseCallback implements Function {
    public static final FailureToFalseCallback INSTANCE = new FailureToFalseCallback();

    @Override // app.proto.Function
    public final Object apply(Object obj) {
        IOException iOException = (IOException) obj;
        return Boolean.FALSE;
    }
}
