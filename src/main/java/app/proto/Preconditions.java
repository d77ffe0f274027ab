/*
 * Static argument, state, null and index checks; each throws the matching unchecked exception when
 * its condition fails and otherwise returns quietly or hands back the checked value.
 */
package app.proto;

public final class Preconditions {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void verify(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static Object checkNotNull(Object reference, String template, Object arg) {
        if (reference == null) {
            // Every %s in the template becomes String.valueOf(arg), so a null arg prints as null.
            throw new NullPointerException(template.replace("%s", String.valueOf(arg)));
        }
        return reference;
    }

    public static int checkPositionIndex(int index, int size, String desc) {
        // The upper end is inclusive: with size 3, index 3 passes and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Checks a half-open range; start equal to end is an empty range and passes, e.g. [2, 2)
        // with size 2.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") not in [0, " + size + "]");
        }
    }
}
