/*
 * Turns an input into a q8 future through its single method a.
 */
package app.proto;

public interface o7 {
    q8 a(Object input);
}
