/*
 * Predicate contract that says whether an int value is accepted.
 */
package app.proto;

public interface ValueVerifier {
    boolean accepts(int value);
}
