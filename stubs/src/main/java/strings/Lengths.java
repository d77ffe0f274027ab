// Stand-in for a string-length helper of an unserved library; only the members its callers use.
package strings;

public final class Lengths {
    private Lengths() {
    }

    public static int sum(String first, int middle, int last) {
        return first.length() + middle + last;
    }
}
