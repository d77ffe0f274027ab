/*
 * Checked exception that carries no message or cause.
 */
package app.proto;

public class ExpiredGroupException extends Exception {
    public ExpiredGroupException() {
        super();
    }
}
