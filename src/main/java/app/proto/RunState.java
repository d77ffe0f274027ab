/*
 * Lists the three states a run can be in: not run, cancelled or started.
 */
package app.proto;

public enum RunState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
