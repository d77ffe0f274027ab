/*
 * Holds one public static int, a, starting at 1 and writable anywhere.
 */
package app.proto;

public final class n1_2 {
    public static int a = 1;

    private n1_2() {
    }
}
