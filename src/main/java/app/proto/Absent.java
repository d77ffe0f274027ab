/*
 * Alias whose INSTANCE is the same AbsentOptional singleton.
 */
package app.proto;

public final class Absent {
    public static final AbsentOptional INSTANCE = AbsentOptional.INSTANCE;

    private Absent() {
    }
}
