/*
 * Function that maps a file record to its FileStatus.
 */
package app.proto;

public final class ErrorCallback implements Function {
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    @Override
    public final Object apply(Object input) {
        MapValue file = (MapValue) input;
        // A null record gives FileStatus.NONE, and a non-MapValue input throws ClassCastException.
        return file == null ? FileStatus.NONE : file.getStatus();
    }
}
