package app.proto;

/** Tells whether a number is one of an enum's values; each implementation answers under one of the three names. */
public interface EnumVerifier {
    default boolean isInRange(int number) {
        return isValid(number);
    }

    default boolean isValid(int number) {
        return isDefined(number);
    }

    default boolean isDefined(int number) {
        return isInRange(number);
    }
}
