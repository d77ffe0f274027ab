/*
 * Another alias for the AbsentOptional singleton.
 */
package app.proto;

public final class AbsentValue {
    public static final AbsentOptional INSTANCE = AbsentOptional.INSTANCE;

    private AbsentValue() {
    }
}
