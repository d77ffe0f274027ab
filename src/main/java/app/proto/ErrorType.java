/*
 * Checked exception that adds nothing to Exception.
 */
package app.proto;

public class ErrorType extends Exception {
}
