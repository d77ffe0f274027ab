/*
 * Holder of one shared instance; other code cannot construct more.
 */
package app.proto;

public final class ReaderAccess {
    public static final ReaderAccess INSTANCE = new ReaderAccess();

    private ReaderAccess() {
    }
}
