/*
 * Supplies the current time in milliseconds through one method.
 */
package app.proto;

public interface Clock {
    long currentTimeMillis();
}
