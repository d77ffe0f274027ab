/*
 * Checked exception carrying a message about a failed validation.
 */
package app.proto;

public class ValidationFailure extends Exception {
    public ValidationFailure(String message) {
        super(message);
    }
}
